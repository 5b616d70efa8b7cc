/*
 * Loads a prolog that declares a namespace, an external variable, a function and a collection into
 * a fresh static context, then prints what the context reports back. The output covers the
 * namespace binding, the number of external variables and whether ex:twice with one argument is
 * declared. It also creates ex:books with one element and prints the available collections. Last,
 * it prints the kind and quantifier of an element type.
 */
import org.altevik.api.*;

/** Loads a prolog into a new static context and prints what the context then holds. */
public class Example {
  static final String EX = "http://example.org/ex";

  /**
   * Opens the iterator first, since next on an unopened iterator is refused. It then counts the
   * calls to next that return true; the int item is only a slot that next writes each result into.
   */
  static int count(Iterator it, ItemFactory factory) {
    Item item = factory.createInt(0);
    int n = 0;
    it.open();
    while (it.next(item)) {
      n++;
    }
    return n;
  }

  public static void main(String[] args) {
    // The tests build factories and contexts the same way, from null handles.
    ItemFactory factory = new ItemFactory((SWIGTYPE_p_zorba__ItemFactory) null);
    StaticContext context = new StaticContext((SWIGTYPE_p_zorba__StaticContext_t) null);
    context.loadProlog("declare namespace ex = '" + EX + "';\n"
        + "declare variable $ex:input as xs:string external;\n"
        + "declare function ex:twice($x as xs:integer) as xs:integer { 2 * $x };\n"
        + "declare collection ex:books as element()*;", null);
    System.out.println("prefix ex: " + context.getNamespaceURIByPrefix("ex"));

    Iterator variables = new Iterator();
    // Fills the given iterator, which is left unopened, so count opens it.
    context.getExternalVariables(variables);
    System.out.println("external variables: " + count(variables, factory));
    System.out.println("ex:twice#1 declared: " + context.containsFunction(EX, "twice", 1));

    StaticCollectionManager collections = context.getStaticCollectionManager();
    Item books = factory.createQName(EX, "ex", "books");
    Item book = factory.createElementNode(null, factory.createQName(EX, "ex", "book"),
        factory.createQName("http://www.w3.org/2001/XMLSchema", "xs", "untyped"), false, false);
    // Creating works only for a collection the prolog declared, and only once per name; here it
    // starts with the one element.
    collections.createCollection(books, new ItemSequence(book));
    System.out.println("available collections: " + count(collections.availableCollections().getIterator(), factory)
        + " (ex:books: " + collections.isAvailableCollection(books) + ")");

    // Arguments are namespace, namespace wildcard, local name, local-name wildcard, content type
    // and quantifier; element types report kind 4, so this prints kind 4, quantifier 2.
    TypeIdentifier type = TypeIdentifier.createElementType(EX, false, "book", false, null, 2);
    System.out.println("element(ex:book)*: kind " + type.getKind() + ", quantifier " + type.getQuantifier());
  }
}
