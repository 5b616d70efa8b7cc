/*
 * Wraps a native serialization-options object through a long address: the public constructor
 * allocates one that this wrapper owns, each setter forwards a single option to native code
 * through the JNI bridge, and delete frees it at most once. Options are ints from the nested
 * constant classes, except setSerializerOption, which takes name and value strings. After delete
 * the address is 0, and later setters pass that 0 along.
 */
package org.altevik.api;

/**
 * The SerializationOptions class allows the user to set various options
 * to control the serialization of the result of a query.
 */
public class SerializationOptions {
	/**
	 * Native address of the options object; 0 when none was given or after delete.
	 */
	private long swigCPtr;
	/**
	 * True only when this wrapper must free the native object; delete clears it before freeing, so
	 * the free happens once.
	 */
	protected boolean swigCMemOwn;

	/**
	 * Adopts an existing native address; cMemoryOwn decides whether delete will free it.
	 */
	protected SerializationOptions(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Unwraps for native calls, turning a null wrapper into address 0 instead of throwing.
	 */
	protected static long getCPtr(SerializationOptions obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Lets garbage collection free an owned native object if delete was never called.
	 */
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized so two threads, or a thread and the finalizer, cannot both pass the check and
	 * free the same address.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Cleared before the native call so a repeated delete never reaches the free
				// again.
				swigCMemOwn = false;
				zorba_apiJNI.delete_SerializationOptions(swigCPtr);
			}
			// Reset even when not owned, so this wrapper stops referring to memory it never owned.
			swigCPtr = 0;
		}
	}

	/**
	 * Expects a SerializationMethod constant, e.g. ZORBA_API_SERIALIZATION_METHOD_TEXT (3); the
	 * int is passed on unchecked on the Java side.
	 */
	public void setSerializationMethod(int _serialization_method) {
		zorba_apiJNI.SerializationOptions_setSerializationMethod(swigCPtr, this,
				_serialization_method);
	}

	public void setByteOrderMark(int _byte_order_mark) {
		zorba_apiJNI.SerializationOptions_setByteOrderMark(swigCPtr, this,
				_byte_order_mark);
	}

	public void setEscapeUriAttributes(int _escape_uri_attribute) {
		zorba_apiJNI.SerializationOptions_setEscapeUriAttributes(swigCPtr,
				this, _escape_uri_attribute);
	}

	public void setIncludeContentType(int _include_content_type) {
		zorba_apiJNI.SerializationOptions_setIncludeContentType(swigCPtr, this,
				_include_content_type);
	}

	public void setIndent(int _indent) {
		zorba_apiJNI.SerializationOptions_setIndent(swigCPtr, this, _indent);
	}

	public void setNormalizationForm(int _normalization_form) {
		zorba_apiJNI.SerializationOptions_setNormalizationForm(swigCPtr, this,
				_normalization_form);
	}

	public void setOmitXMLDeclaration(int _omit_xml_declaration) {
		zorba_apiJNI.SerializationOptions_setOmitXMLDeclaration(swigCPtr, this,
				_omit_xml_declaration);
	}

	public void setStandalone(int _standalone) {
		zorba_apiJNI.SerializationOptions_setStandalone(swigCPtr, this,
				_standalone);
	}

	public void setUndeclarePrefixes(int _undeclare_prefixes) {
		zorba_apiJNI.SerializationOptions_setUndeclarePrefixes(swigCPtr, this,
				_undeclare_prefixes);
	}

	/**
	 * Sets one option by name and value, both strings, with no checking on the Java side.
	 */
	public void setSerializerOption(String _keyname, String _keyvalue) {
		zorba_apiJNI.SerializationOptions_setSerializerOption(swigCPtr, this,
				_keyname, _keyvalue);
	}

	/**
	 * Allocates a fresh native options object and owns it, so delete or finalize will free it.
	 */
	public SerializationOptions() {
		this(zorba_apiJNI.new_SerializationOptions(), true);
	}

	/**
	 * Values for the serialization method: XML, HTML, XHTML, TEXT or BINARY.
	 */
	public static final class SerializationMethod {
		public final static int ZORBA_API_SERIALIZATION_METHOD_XML = 0;
		public final static int ZORBA_API_SERIALIZATION_METHOD_HTML = 1;
		public final static int ZORBA_API_SERIALIZATION_METHOD_XHTML = 2;
		public final static int ZORBA_API_SERIALIZATION_METHOD_TEXT = 3;
		public final static int ZORBA_API_SERIALIZATION_METHOD_BINARY = 4;
	}

	/**
	 * Values for the "byte-order-mark" option.
	 */
	public static final class ByteOrderMark {
		/**
		 * YES is 0 and NO is 1, the reverse of the usual boolean-to-int mapping; the other yes/no
		 * classes below use the same numbering.
		 */
		public final static int ZORBA_API_BYTE_ORDER_MARK_YES = 0;
		public final static int ZORBA_API_BYTE_ORDER_MARK_NO = 1;
	}

	/**
	 * Values for the "escape-uri-attributes" option.
	 */
	public static final class EscapeUriAttributes {
		public final static int ZORBA_API_ESCAPE_URI_ATTRIBUTES_YES = 0;
		public final static int ZORBA_API_ESCAPE_URI_ATTRIBUTES_NO = 1;
	}

	/**
	 * Values for the "include-content-type" option.
	 */
	public static final class IncludeContentType {
		public final static int ZORBA_API_INCLUDE_CONTENT_TYPE_YES = 0;
		public final static int ZORBA_API_INCLUDE_CONTENT_TYPE_NO = 1;
	}

	/**
	 * Values for the "indent" option.
	 */
	public static final class Indent {
		public final static int ZORBA_API_INDENT_YES = 0;
		public final static int ZORBA_API_INDENT_NO = 1;
	}

	/**
	 * Values for the "normalization-form" option: NFC, NFD, NFKC, NFKD, fully
	 * normalized or none.
	 */
	public static final class NormalizationForm {
		public final static int ZORBA_API_NORMALIZATION_FORM_NFC = 0;
		public final static int ZORBA_API_NORMALIZATION_FORM_NFD = 1;
		public final static int ZORBA_API_NORMALIZATION_FORM_NFKC = 2;
		public final static int ZORBA_API_NORMALIZATION_FORM_NFKD = 3;
		public final static int ZORBA_API_NORMALIZATION_FORM_FULLY_normalized = 4;
		public final static int ZORBA_API_NORMALIZATION_FORM_NONE = 5;
	}

	/**
	 * Values for the "omit-xml-declaration" option.
	 */
	public static final class OmitXMLDeclaration {
		public final static int ZORBA_API_OMIT_XML_DECLARATION_YES = 0;
		public final static int ZORBA_API_OMIT_XML_DECLARATION_NO = 1;
	}

	/**
	 * Values for the "standalone" option: yes, no or omit.
	 */
	public static final class Standalone {
		public final static int ZORBA_API_STANDALONE_YES = 0;
		public final static int ZORBA_API_STANDALONE_NO = 1;
		public final static int ZORBA_API_STANDALONE_OMIT = 2;
	}

	/**
	 * Values for the "undeclare-prefixes" option.
	 */
	public static final class UndeclarePrefixes {
		public final static int ZORBA_API_UNDECLARE_PREFIXES_YES = 0;
		public final static int ZORBA_API_UNDECLARE_PREFIXES_NO = 1;
	}

}
