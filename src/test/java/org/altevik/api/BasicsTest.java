/*
 * Checks the simple value wrappers: store handles and their copies, string vectors and pairs,
 * vectors of pairs, and serialization options. Each test builds its own objects, and the asserts
 * fix copy, index and lifetime rules.
 */
package org.altevik.api;

import static org.junit.Assert.*;

import org.junit.Test;

public class BasicsTest {
  @Test
  public void storeAndItsCopyWrapTheEngineStore() {
    Store store = new Store();
    assertNotNull(store.getStore());
    // A store made with the copy constructor also yields a non-null engine store.
    assertNotNull(new Store(store).getStore());
  }

  @Test
  public void stringVectorsAndPairsHoldWhatIsSet() {
    StringVector v = new StringVector();
    assertTrue(v.isEmpty());
    v.add("a");
    v.add("b");
    // set replaces index 1, turning "b" into "c", and leaves the size at 2.
    v.set(1, "c");
    assertEquals(2, v.size());
    assertEquals("c", v.get(1));
    // reserve only promises capacity of at least 10; the size is unchanged.
    v.reserve(10);
    assertTrue(v.capacity() >= 10);
    v.clear();
    assertTrue(v.isEmpty());
    // A vector built with a count holds that many empty strings.
    assertEquals("", new StringVector(2).get(1));
    try {
      // After clear, index 0 is out of range, and get throws rather than returning a default.
      v.get(0);
      fail();
    } catch (IndexOutOfBoundsException e) {
    }

    StringPair p = new StringPair("x", "y");
    // The copy is independent: changing p's first and q's second leaves q with "x" and p with "y".
    StringPair q = new StringPair(p);
    p.setFirst("z");
    q.setSecond("w");
    assertEquals("z", p.getFirst());
    assertEquals("y", p.getSecond());
    assertEquals("x", q.getFirst());
    assertEquals("w", q.getSecond());
  }

  @Test
  public void stringPairVectorsHoldPairsByValue() {
    StringPairVector v = new StringPairVector();
    StringPair p = new StringPair("p", "u");
    v.add(p);
    v.add(new StringPair("q", "v"));
    // add stores a copy, so changing p afterwards leaves element 0's first as "p".
    p.setFirst("changed");
    assertEquals(2, v.size());
    assertEquals("p", v.get(0).getFirst());
    v.set(1, new StringPair("r", "w"));
    assertEquals("w", v.get(1).getSecond());
    // get returns a view into the vector, so setting through it changes the stored pair.
    v.get(0).setSecond("through get");
    assertEquals("through get", v.get(0).getSecond());
    try {
      // set never appends: index 2 of a two-element vector throws IndexOutOfBoundsException.
      v.set(2, p);
      fail();
    } catch (IndexOutOfBoundsException e) {
    }
  }

  @Test
  public void serializationOptionsTakeEverySetterUntilDeleted() {
    SerializationOptions o = new SerializationOptions();
    o.setSerializationMethod(SerializationOptions.SerializationMethod.ZORBA_API_SERIALIZATION_METHOD_XHTML);
    o.setByteOrderMark(SerializationOptions.ByteOrderMark.ZORBA_API_BYTE_ORDER_MARK_YES);
    o.setEscapeUriAttributes(SerializationOptions.EscapeUriAttributes.ZORBA_API_ESCAPE_URI_ATTRIBUTES_NO);
    o.setIncludeContentType(SerializationOptions.IncludeContentType.ZORBA_API_INCLUDE_CONTENT_TYPE_NO);
    o.setIndent(SerializationOptions.Indent.ZORBA_API_INDENT_YES);
    o.setNormalizationForm(SerializationOptions.NormalizationForm.ZORBA_API_NORMALIZATION_FORM_NFC);
    o.setOmitXMLDeclaration(SerializationOptions.OmitXMLDeclaration.ZORBA_API_OMIT_XML_DECLARATION_NO);
    o.setStandalone(SerializationOptions.Standalone.ZORBA_API_STANDALONE_YES);
    o.setUndeclarePrefixes(SerializationOptions.UndeclarePrefixes.ZORBA_API_UNDECLARE_PREFIXES_YES);
    o.setSerializerOption("encoding", "UTF-8");
    // After delete the wrapper has no native object, so any later setter throws
    // NullPointerException.
    o.delete();
    try {
      o.setIndent(SerializationOptions.Indent.ZORBA_API_INDENT_NO);
      fail();
    } catch (NullPointerException e) {
    }
  }
}
