/*
 * Tests the static context: namespace bindings, default namespaces, base URI, collations, integer
 * mode codes, child contexts, prolog loading and context types. JUnit makes a new instance per
 * test, so each test starts from a fresh context and factory. assertRefused is shared with the
 * other test classes. It accepts a thrown plain RuntimeException as the engine's refusal and fails
 * on any other exception type or a normal return.
 */
package org.altevik.api;

import static org.junit.Assert.*;

import org.junit.Test;

public class StaticContextTest {
  private final ItemFactory f = new ItemFactory((SWIGTYPE_p_zorba__ItemFactory) null);
  private final StaticContext ctx = new StaticContext((SWIGTYPE_p_zorba__StaticContext_t) null);

  /** Fails unless call throws a plain RuntimeException, whose message it returns. */
  static String assertRefused(Runnable call) {
    try {
      call.run();
    } catch (RuntimeException e) {
      // A subclass such as IndexOutOfBoundsException or NullPointerException fails here, so
      // wrapper errors are not mistaken for refusals.
      assertEquals(RuntimeException.class, e.getClass());
      return e.getMessage();
    }
    // Reached only when the call returns normally.
    throw new AssertionError("not refused");
  }

  @Test
  public void namespacesAreBoundLookedUpAndListed() {
    assertTrue(ctx.addNamespace("a", "urn:a"));
    assertEquals("urn:a", ctx.getNamespaceURIByPrefix("a"));
    // Rebinding the xml prefix and a URI containing a space both return false rather than throw.
    assertFalse(ctx.addNamespace("xml", "urn:x"));
    assertFalse(ctx.addNamespace("b", "urn: b"));
    StringPairVector bindings = ctx.getNamespaceBindings();
    // Six entries: the prefix added here comes first, the rest are predeclared, with the functions
    // namespace at index 1.
    assertEquals(6, bindings.size());
    assertEquals("a", bindings.get(0).getFirst());
    assertEquals("http://www.w3.org/2005/xpath-functions", bindings.get(1).getSecond());
    // b was rejected, so looking up the unbound prefix throws.
    assertRefused(() -> ctx.getNamespaceURIByPrefix("b"));
  }

  @Test
  public void defaultNamespacesBaseUriAndCollations() {
    assertEquals("http://www.w3.org/2005/xpath-functions", ctx.getDefaultFunctionNamespace());
    assertTrue(ctx.setDefaultElementAndTypeNamespace("urn:e"));
    assertTrue(ctx.setDefaultFunctionNamespace("urn:f"));
    // The malformed URI returns false and changes nothing; the next call sets the base URI.
    assertFalse(ctx.setBaseURI("http://x/ y"));
    assertTrue(ctx.setBaseURI("http://x/"));
    assertEquals("urn:e", ctx.getDefaultElementAndTypeNamespace());
    assertEquals("urn:f", ctx.getDefaultFunctionNamespace());
    assertEquals("http://x/", ctx.getBaseURI());

    // An unknown collation cannot become the default until addColation registers it.
    assertRefused(() -> ctx.setDefaultCollation("urn:c"));
    ctx.addColation("urn:c");
    ctx.setDefaultCollation("urn:c");
    assertEquals("urn:c", ctx.getDefaultCollation());
  }

  @Test
  public void modesTakeTheirCodesAndRefuseOthers() {
    // Each mode setter takes a small code and returns false for one outside its range, keeping the
    // earlier value: boundary-space takes 0 but not 2, and copy-namespaces (0, 2) leaves (1, 1).
    assertTrue(ctx.setBoundarySpacePolicy(0));
    assertFalse(ctx.setBoundarySpacePolicy(2));
    assertEquals(0, ctx.getBoundarySpacePolicy());
    assertTrue(ctx.setConstructionMode(0));
    assertFalse(ctx.setConstructionMode(-1));
    assertEquals(0, ctx.getConstructionMode());
    assertTrue(ctx.setCopyNamespacesMode(1, 1));
    assertFalse(ctx.setCopyNamespacesMode(0, 2));
    assertEquals(1, ctx.getCopyNamespacesModePreserve());
    assertEquals(1, ctx.getCopyNamespacesModeInherit());
    assertTrue(ctx.setDefaultOrderForEmptySequences(0));
    assertFalse(ctx.setDefaultOrderForEmptySequences(3));
    assertEquals(0, ctx.getDefaultOrderForEmptySequences());
    assertTrue(ctx.setOrderingMode(1));
    assertFalse(ctx.setOrderingMode(2));
    assertEquals(1, ctx.getOrderingMode());
    assertTrue(ctx.setXPath1_0CompatibMode(1));
    assertFalse(ctx.setXPath1_0CompatibMode(5));
    assertEquals(1, ctx.getXPath1_0CompatibMode());
    // Revalidation starts at 2; its setter returns nothing and throws for code 3 instead, leaving
    // 0.
    assertEquals(2, ctx.getRevalidationMode());
    ctx.setRevalidationMode(0);
    assertRefused(() -> ctx.setRevalidationMode(3));
    assertEquals(0, ctx.getRevalidationMode());
  }

  @Test
  public void aChildStartsAsACopyAndStaysApart() {
    ctx.addNamespace("p", "urn:p");
    // The child copies p at creation. The q added later to the parent is not seen by it, and the
    // child's ordering mode leaves the parent's at 0.
    StaticContext child = ctx.createChildContext();
    child.setOrderingMode(1);
    ctx.addNamespace("q", "urn:q");
    assertEquals("urn:p", child.getNamespaceURIByPrefix("p"));
    assertRefused(() -> child.getNamespaceURIByPrefix("q"));
    assertEquals(0, ctx.getOrderingMode());
  }

  @Test
  public void loadPrologAppliesEachDeclaration() {
    // Declarations are separated by semicolons, and the last needs none.
    ctx.loadProlog("declare namespace ex = 'urn:ex'; declare default element namespace \"urn:el\";\n"
        + "declare base-uri 'http://base/'; declare boundary-space preserve;\n"
        + "declare copy-namespaces no-preserve, inherit; declare option ex:opt 'on';\n"
        + "declare variable $ex:in as xs:string external; declare variable $local := 1;\n"
        + "declare variable $late external := 'x';\n"
        + "declare %private function ex:add($a as xs:int, $b as item()*) as xs:int { $a; $b };\n"
        + "declare function ext() external; declare collection ex:docs as node()*;\n"
        + "declare index ex:byId on nodes ex:docs() by @id as xs:string", null);
    assertEquals("urn:ex", ctx.getNamespaceURIByPrefix("ex"));
    assertEquals("urn:el", ctx.getDefaultElementAndTypeNamespace());
    assertEquals("http://base/", ctx.getBaseURI());
    // boundary-space preserve reads back as 0, and copy-namespaces no-preserve as preserve code 1.
    assertEquals(0, ctx.getBoundarySpacePolicy());
    assertEquals(1, ctx.getCopyNamespacesModePreserve());
    // The option is found under its namespace; the same local name without one is not.
    assertTrue(ctx.getOption(f.createQName("urn:ex", "opt"), null));
    assertFalse(ctx.getOption(f.createQName("opt"), null));
    // Functions are keyed by namespace, local name and arity. ext has no prefix, so it lands in
    // the default function namespace.
    assertTrue(ctx.containsFunction("urn:ex", "add", 2));
    assertFalse(ctx.containsFunction("urn:ex", "add", 1));
    assertTrue(ctx.containsFunction("http://www.w3.org/2005/xpath-functions", "ext", 0));

    Iterator vars = new Iterator();
    ctx.getExternalVariables(vars);
    // Filling leaves the iterator closed, so it must be opened before next.
    assertFalse(vars.isOpen());
    vars.open();
    Item name = f.createInt(0);
    int count = 0;
    while (vars.next(name)) {
      // Each result is a variable's QName, which declareOption accepts as an option name.
      ctx.declareOption(name, "a QName");
      count++;
    }
    // $ex:in and $late, which is external with a default, count; $local does not.
    assertEquals(2, count);

    // Disabling by QName and arity removes the function from containsFunction.
    ctx.disableFunction(f.createQName("urn:ex", "ex", "add"), 2);
    assertFalse(ctx.containsFunction("urn:ex", "add", 2));
    ctx.declareOption(f.createQName("{urn:o}x"), "v");
    assertTrue(ctx.getOption(f.createQName("urn:o", "x"), null));
  }

  @Test
  public void loadPrologRefusesOtherText() {
    // The bad declaration is refused and quoted in the message, yet the namespace declared before
    // it stays bound.
    String message = assertRefused(() -> ctx.loadProlog("declare namespace a = 'urn:a'; declare fancy thing", null));
    assertTrue(message, message.contains("declare fancy thing"));
    assertEquals("urn:a", ctx.getNamespaceURIByPrefix("a"));
    assertRefused(() -> ctx.loadProlog("declare option nope:x 'v'", null));
    assertRefused(() -> ctx.loadProlog("declare ordering sideways", null));
    assertRefused(() -> ctx.loadProlog("declare copy-namespaces no-preserve, sideways", null));
    // The refused copy-namespaces declaration left preserve at 0, so no-preserve was not half
    // applied.
    assertEquals(0, ctx.getCopyNamespacesModePreserve());
    // An unterminated string literal is refused, and u stays unbound.
    assertRefused(() -> ctx.loadProlog("declare namespace u = 'urn:u", null));
    assertRefused(() -> ctx.getNamespaceURIByPrefix("u"));
    // An expression is not a declaration, so it is refused.
    assertRefused(() -> ctx.loadProlog("1 + 1", null));
    // declareOption needs a QName item; a string item is refused.
    assertRefused(() -> ctx.declareOption(f.createString("x"), "v"));
  }

  @Test
  public void contextItemTypeAndDestroy() {
    // The default context item type has the item kind 6; setting an element type changes it to 4.
    assertEquals(6, ctx.getContextItemStaticType().getKind());
    TypeIdentifier t = TypeIdentifier.createElementType("", true, "", true, null);
    ctx.setContextItemStaticType(t);
    assertEquals(4, ctx.getContextItemStaticType().getKind());
    // Types are returned even for URIs never declared: quantifier 2 for the collection, document
    // kind 3.
    assertEquals(2, ctx.getCollectionType("urn:c").getQuantifier());
    assertEquals(3, ctx.getDocumentType("urn:d").getKind());
    ctx.setURIPath(new StringVector());
    ctx.resetTraceStream();
    // destroy releases the native context, so later calls throw NullPointerException.
    ctx.destroy();
    try {
      ctx.getBaseURI();
      fail();
    } catch (NullPointerException e) {
    }
  }
}
