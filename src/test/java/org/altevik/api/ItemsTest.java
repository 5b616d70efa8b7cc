/*
 * Tests the item factory by building atomic, node and JSON items, and the containers that hold
 * them: item vectors, item pairs and one-item sequences with their iterators. Where an item ended
 * up is checked by trying to append a text node to it. Element and document nodes accept the text
 * node, and every other item makes the factory throw a plain RuntimeException. Each check that
 * passes leaves a text child on the item it tested.
 */
package org.altevik.api;

import static org.junit.Assert.*;

import java.math.BigInteger;
import org.junit.Test;

/** Java cannot read an item back: a node's children show only in which items take them. */
public class ItemsTest {
  /**
   * JUnit makes a new instance per test, so each test gets its own factory.
   */
  private final ItemFactory f = new ItemFactory((SWIGTYPE_p_zorba__ItemFactory) null);

  /**
   * With a null parent the element stands alone; otherwise it is appended to parent.
   */
  private Item element(Item parent, String name) {
    return f.createElementNode(parent, f.createQName("", name), f.createQName("xs", "untyped"), false, false);
  }

  /** Fails unless item is an element or document node, which alone take children. */
  private void assertTakesChildren(Item item) {
    // Passes only if createTextNode accepts item as parent; any other parent makes it throw.
    f.createTextNode(item, "child");
  }

  private void assertRefusesChildren(Item item) {
    // The refusal must be a plain RuntimeException, as assertRefused requires.
    StaticContextTest.assertRefused(() -> f.createTextNode(item, "child"));
  }

  @Test
  public void atomicItemsGoIntoAnItemVector() {
    ItemVector v = new ItemVector();
    assertTrue(v.isEmpty());
    // m serves as both month and minute, so the date-time's time part is 10:05:30.5 with timezone
    // argument 2.
    short y = 2024, m = 5, d = 7, h = 10, tz = 2;
    v.add(f.createDate("2024-05-07"));
    v.add(f.createDate(y, m, d));
    v.add(f.createDateTime(y, m, d, h, m, 30.5, tz));
    v.add(f.createDuration(y, m, d, h, m, 1.5));
    v.add(f.createGMonthDay(m, d));
    v.add(f.createDouble(2.5));
    v.add(f.createByte('A'));
    // The largest unsigned 64-bit value, too big for a Java long, hence BigInteger.
    v.add(f.createUnsignedLong(new BigInteger("18446744073709551615")));
    v.add(f.createHexBinary("0AFF", 2));
    assertEquals(9, v.size());
    // Replaces only slot 1: it now takes children while slot 0, still a date, refuses them.
    v.set(1, element(null, "e"));
    assertTakesChildren(v.get(1));
    assertRefusesChildren(v.get(0));
    try {
      // Index 9 equals the size, so it is out of range.
      v.get(9);
      fail();
    } catch (IndexOutOfBoundsException e) {
    }
    v.clear();
    assertTrue(v.isEmpty());
  }

  @Test
  public void nodesAreAppendedToElementAndDocumentParents() {
    // Document node with a base URI and a name; the element below is appended to it.
    Item doc = f.createDocumentNode("http://base/", "doc.xml");
    Item e = element(doc, "e");
    // Attribute, text, comment and processing-instruction nodes are each appended to e by passing
    // e as the parent.
    f.createAttributeNode(e, f.createQName("", "a"), f.createQName("xs", "untypedAtomic"), f.createString("1"));
    f.createTextNode(e, "text");
    f.createCommentNode(e, "comment");
    Item pi = f.createPiNode(e, "target", "content", "http://base/");
    assertTakesChildren(doc);
    assertRefusesChildren(pi);
    assertRefusesChildren(f.createInt(1));
    // The name must be a QName item: a string item is refused, and the message quotes the bad
    // value.
    String message = StaticContextTest.assertRefused(
        () -> f.createElementNode(null, f.createString("not a name"), f.createQName("xs", "untyped"), false, false));
    assertTrue(message, message.contains("not a name"));
  }

  @Test
  public void jsonItemsKeepTheirMembers() {
    // Objects are built from string pairs, and arrays from either strings or items.
    StringPairVector members = new StringPairVector();
    members.add(new StringPair("k", "v"));
    ItemVector values = new ItemVector();
    values.add(f.createJSONNull());
    values.add(f.createJSONNumber("1.5"));
    values.add(f.createJSONObject(members));
    StringVector strings = new StringVector();
    strings.add("s");
    values.add(f.createJSONArray(strings));
    assertNotNull(f.createJSONArray(values));
    try {
      // ItemVector(1) holds one default slot, and createJSONArray throws NullPointerException on
      // it.
      f.createJSONArray(new ItemVector(1));
      fail();
    } catch (NullPointerException e) {
    }
  }

  @Test
  public void itemPairFieldsAreSetAndRead() {
    ItemPair p = new ItemPair(f.createInt(1), f.createInt(2));
    p.setSecond(element(null, "e"));
    assertRefusesChildren(p.getFirst());
    assertTakesChildren(p.getSecond());
    // The copy is independent: replacing p's first afterwards leaves q's first as the int.
    ItemPair q = new ItemPair(p);
    p.setFirst(element(null, "e"));
    assertRefusesChildren(q.getFirst());
    assertTakesChildren(p.getFirst());
  }

  @Test
  public void aSequenceOfOneItemIteratesOnce() {
    Iterator it = new ItemSequence(element(null, "e")).getIterator();
    Item out = f.createInt(0);
    // next before open is refused.
    StaticContextTest.assertRefused(() -> it.next(out));
    it.open();
    assertTrue(it.isOpen());
    assertTrue(it.next(out));
    assertTakesChildren(out);
    // After its one item, the sequence's iterator returns false.
    assertFalse(it.next(out));
    // Reopening rewinds. The copy then shares the cursor: once copy reads the element, it finds
    // nothing left, and closing it closes copy too.
    it.open();
    Iterator copy = new Iterator(it);
    assertTrue(copy.next(out));
    assertFalse(it.next(out));
    it.close();
    assertFalse(copy.isOpen());
    // destroy releases the native iterator, so later calls throw NullPointerException.
    it.destroy();
    try {
      it.isOpen();
      fail();
    } catch (NullPointerException e) {
    }
  }
}
