/*
 * Checks the type factories: each gives a fixed kind, from 0 for any node through 9 for text. The
 * trailing argument sets the quantifier, and overloads without it give 0. Further tests read back
 * names, wildcard flags and content types, follow the shared reference count through copies and
 * content use, and check that an unknown quantifier is refused.
 */
package org.altevik.api;

import static org.junit.Assert.*;

import org.junit.Test;

public class TypeIdentifierTest {
  private static void assertType(int kind, int quantifier, TypeIdentifier t) {
    assertEquals(kind, t.getKind());
    assertEquals(quantifier, t.getQuantifier());
  }

  @Test
  public void factoriesGiveTheirKindAndQuantifier() {
    // Kinds in order: any node 0, attribute 1, comment 2, document 3, element 4, empty 5, item 6,
    // named 7, processing instruction 8, text 9.
    assertType(0, 2, TypeIdentifier.createAnyNodeType(2));
    assertType(0, 0, TypeIdentifier.createAnyNodeType());
    assertType(1, 1, TypeIdentifier.createAttributeType("", true, "", true, null, 1));
    assertType(1, 0, TypeIdentifier.createAttributeType("", true, "", true, null));
    assertType(2, 3, TypeIdentifier.createCommentType(3));
    assertType(2, 0, TypeIdentifier.createCommentType());
    assertType(3, 0, TypeIdentifier.createDocumentType());
    assertType(4, 2, TypeIdentifier.createElementType("", true, "", true, null, 2));
    assertType(4, 0, TypeIdentifier.createElementType("", true, "", true, null));
    assertType(5, 0, TypeIdentifier.createEmptyType());
    assertType(6, 1, TypeIdentifier.createItemType(1));
    assertType(6, 0, TypeIdentifier.createItemType());
    assertType(7, 3, TypeIdentifier.createNamedType("http://www.w3.org/2001/XMLSchema", "int", 3));
    assertType(7, 0, TypeIdentifier.createNamedType("http://www.w3.org/2001/XMLSchema", "int"));
    assertType(8, 1, TypeIdentifier.createPIType(1));
    assertType(8, 0, TypeIdentifier.createPIType());
    assertType(9, 2, TypeIdentifier.createTextType(2));
    assertType(9, 0, TypeIdentifier.createTextType());
    // A wrapper built from a null handle reads like createItemType(): kind 6, quantifier 0.
    assertType(6, 0, new TypeIdentifier((SWIGTYPE_p_zorba__TypeIdentifier_t) null));
  }

  @Test
  public void elementAndAttributeTypesKeepNamesFlagsAndContent() {
    TypeIdentifier content = TypeIdentifier.createNamedType("u", "t");
    // Arguments are namespace, namespace wildcard, local name, local-name wildcard, content and
    // quantifier; each getter returns its value unchanged.
    TypeIdentifier e = TypeIdentifier.createElementType("urn:e", false, "", true, content, 1);
    assertEquals("urn:e", e.getUri());
    assertEquals("", e.getLocalName());
    assertFalse(e.isUriWildcard());
    assertTrue(e.isLocalNameWildcard());
    assertEquals("t", e.getContentType().getLocalName());
    TypeIdentifier a = TypeIdentifier.createAttributeType("", true, "id", false, null);
    assertEquals("id", a.getLocalName());
    assertTrue(a.isUriWildcard());
    assertFalse(a.isLocalNameWildcard());
    try {
      // With null content, getContentType returns a wrapper whose calls throw
      // NullPointerException.
      a.getContentType().getKind();
      fail();
    } catch (NullPointerException x) {
    }
  }

  @Test
  public void refCountCountsCopiesAndUsesAsContent() {
    TypeIdentifier t = TypeIdentifier.createTextType();
    // The count is shared by all wrappers of one type: a copy makes it 2, and use as element
    // content makes it 3, read here through the copy. Deleting e and the copy brings it back to 1.
    assertEquals(1, t.getRefCount());
    TypeIdentifier copy = new TypeIdentifier(t);
    assertEquals(2, t.getRefCount());
    TypeIdentifier e = TypeIdentifier.createElementType("", true, "", true, t);
    assertEquals(3, copy.getRefCount());
    e.delete();
    copy.delete();
    assertEquals(1, t.getRefCount());
  }

  @Test
  public void anUnknownQuantifierIsRefused() {
    // Quantifiers 0 to 3 are accepted above; 4 is refused.
    StaticContextTest.assertRefused(() -> TypeIdentifier.createItemType(4));
  }
}
