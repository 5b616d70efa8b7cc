/*
 * Tests the difference between declared and available collections and indexes. manager loads a
 * prolog into a fresh context that declares collections t:a and t:b and index t:i in the given
 * namespace, and returns that context's manager. Tests then create and delete collections and
 * indexes through the manager. They count the listing sequences and check that repeated or
 * undeclared operations throw plain RuntimeExceptions.
 */
package org.altevik.api;

import static org.junit.Assert.*;

import org.junit.Test;

/** The engine's store lives as long as the process, so each test declares names of its own. */
public class StaticCollectionManagerTest {
  private final ItemFactory f = new ItemFactory((SWIGTYPE_p_zorba__ItemFactory) null);

  private StaticCollectionManager manager(String ns) {
    StaticContext ctx = new StaticContext((SWIGTYPE_p_zorba__StaticContext_t) null);
    ctx.loadProlog("declare namespace t = '" + ns + "'; declare collection t:a as node()*;"
        + "declare collection t:b; declare index t:i on nodes t:a() by @id as xs:string", null);
    return ctx.getStaticCollectionManager();
  }

  /**
   * Opens the sequence's iterator and counts the calls to next that return true, reusing one int
   * item as the output slot.
   */
  private int count(ItemSequence s) {
    Iterator it = s.getIterator();
    it.open();
    Item out = f.createInt(0);
    int n = 0;
    while (it.next(out)) {
      n++;
    }
    return n;
  }

  @Test
  public void declaredCollectionsAndIndexesAreListedAndRecognised() {
    StaticCollectionManager m = manager("urn:t1");
    // Two collections and one index are declared.
    assertEquals(2, count(m.declaredCollections()));
    assertEquals(1, count(m.declaredIndexes()));
    assertTrue(m.isDeclaredCollection(f.createQName("urn:t1", "b")));
    // The one-argument QName has no namespace, so it does not match t:b.
    assertFalse(m.isDeclaredCollection(f.createQName("b")));
    // The one-argument form also takes the {uri}local notation.
    assertTrue(m.isDeclaredIndex(f.createQName("{urn:t1}i")));
    // Declared is not available: nothing has been created yet.
    assertEquals(0, count(m.availableCollections()));
    m.registerDiagnosticHandler(null);
  }

  @Test
  public void aCollectionIsCreatedFetchedAndDeleted() {
    StaticCollectionManager m = manager("urn:t2");
    Item a = f.createQName("urn:t2", "t", "a");
    Item b = f.createQName("urn:t2", "b");
    // A collection can be created with initial content or empty; a has a prefix, b has none.
    m.createCollection(a, new ItemSequence(f.createInt(1)));
    m.createCollection(b);
    assertTrue(m.isAvailableCollection(a));
    // A copy of the manager sees the same two collections.
    assertEquals(2, count(new StaticCollectionManager(m).availableCollections()));
    assertNotNull(m.getCollection(a));
    // Deleting a leaves only b available, so the count drops to 1.
    m.deleteCollection(a);
    assertFalse(m.isAvailableCollection(a));
    assertEquals(1, count(m.availableCollections()));

    // c was never declared, b already exists, and a is gone, so creating c or b and deleting or
    // fetching a are all refused.
    StaticContextTest.assertRefused(() -> m.createCollection(f.createQName("urn:t2", "c")));
    StaticContextTest.assertRefused(() -> m.createCollection(b));
    StaticContextTest.assertRefused(() -> m.deleteCollection(a));
    StaticContextTest.assertRefused(() -> m.getCollection(a));
  }

  @Test
  public void anIndexIsCreatedAndDeleted() {
    StaticCollectionManager m = manager("urn:t3");
    Item i = f.createQName("urn:t3", "i");
    // Creating makes the declared index available, and a second create is refused.
    m.createIndex(i);
    assertTrue(m.isAvailableIndex(i));
    assertEquals(1, count(m.availableIndexes()));
    StaticContextTest.assertRefused(() -> m.createIndex(i));
    m.deleteIndex(i);
    assertFalse(m.isAvailableIndex(i));
    // Deleting an index twice is refused.
    StaticContextTest.assertRefused(() -> m.deleteIndex(i));
    // t:a names a collection, not an index, so createIndex refuses it.
    StaticContextTest.assertRefused(() -> m.createIndex(f.createQName("urn:t3", "a")));
  }
}
