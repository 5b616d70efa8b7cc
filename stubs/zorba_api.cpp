// Stand-in for the native library zorba_api, which wraps an XQuery engine that cannot be had here.
// It is NOT an XQuery processor: it implements exactly the natives that
// org.altevik.api.zorba_apiJNI declares (their signatures come from the header that `javac -h`
// generates, included below, so a wrong one fails to compile), keeps the state that the calls set
// and computes every answer from that state and the arguments. Its contract is ../shared/STANDIN.md.
#include "org_altevik_api_zorba_apiJNI.h"

#include <cctype>
#include <charconv>
#include <cmath>
#include <cstdio>
#include <cstdlib>
#include <iostream>
#include <iterator>
#include <map>
#include <memory>
#include <set>
#include <stdexcept>
#include <string>
#include <utility>
#include <vector>

namespace {

// ---- engine objects ---------------------------------------------------------------------------

struct Node;
using NodePtr = std::shared_ptr<Node>;
// An item: its kind (an atomic type such as xs:date, or element, attribute, document, text,
// comment, processing-instruction, json-*), its lexical or string value, its name and children.
struct Node {
  std::string kind, value, uri, prefix, local;
  std::vector<NodePtr> kids;
};
using Seq = std::vector<NodePtr>;
struct Iter {
  std::shared_ptr<Seq> seq;
  size_t pos = 0;
  bool open = false;
};
// Kinds and quantifiers are the codes in the README.
struct Type {
  int kind, quant;
  std::string uri, local;
  bool uriWild = false, localWild = false;
  std::shared_ptr<Type> content;
};
using Key = std::pair<std::string, std::string>;  // a QName's uri and local part
struct Store {
  std::map<Key, std::shared_ptr<Seq>> collections;
  std::set<Key> indexes;
};
struct Factory {};
const std::string FN_NS = "http://www.w3.org/2005/xpath-functions";
const std::string CODEPOINT = FN_NS + "/collation/codepoint";
struct Ctx {
  std::map<std::string, std::string> ns{{"xml", "http://www.w3.org/XML/1998/namespace"},
                                        {"xs", "http://www.w3.org/2001/XMLSchema"},
                                        {"xsi", "http://www.w3.org/2001/XMLSchema-instance"},
                                        {"fn", FN_NS},
                                        {"local", "http://www.w3.org/2005/xquery-local-functions"}};
  std::string elementNs, functionNs = FN_NS, baseUri, collation = CODEPOINT;
  std::set<std::string> collations{CODEPOINT};
  int boundarySpace = 1, construction = 1, nsPreserve = 0, nsInherit = 0, emptyOrder = 1,
      ordering = 0, revalidation = 2, xpath1 = 0;
  std::map<Key, std::string> options;
  std::set<std::pair<Key, int>> functions;
  std::vector<NodePtr> externals, collections, indexes;
  std::shared_ptr<Type> itemType = std::make_shared<Type>(Type{6, 0});
  std::vector<std::string> uriPath, libPath, modulePath;
  std::ostream* trace = &std::cerr;
};
struct Manager {
  std::shared_ptr<Ctx> ctx;
  jlong handler = 0;
};
struct Serialization {
  int method = 0, byteOrderMark = 1, escapeUri = 0, contentType = 0, indent = 1, normalization = 5,
      omitDeclaration = 0, standalone = 2, undeclarePrefixes = 1;
  std::map<std::string, std::string> options;
};

// A proxy's address is a `new`ed wrapper; wrappers share the engine object they hold.
template <class T> struct Wrapper { std::shared_ptr<T> p; };
using Item = Wrapper<Node>;
using ItemVector = std::vector<Item>;
using ItemPair = std::pair<Item, Item>;
using StringVector = std::vector<std::string>;
using StringPair = std::pair<std::string, std::string>;
using StringPairVector = std::vector<StringPair>;

const std::shared_ptr<Store> theStore = std::make_shared<Store>();
const std::shared_ptr<Factory> theFactory = std::make_shared<Factory>();

// ---- errors, addresses and strings ------------------------------------------------------------

struct JavaError {
  const char* cls;
  std::string msg;
};
[[noreturn]] void npe(const std::string& what = "address 0") {
  throw JavaError{"java/lang/NullPointerException", what};
}
[[noreturn]] void fail(const std::string& msg) { throw JavaError{"java/lang/RuntimeException", msg}; }

// Turns the exception being handled into a pending Java exception.
void toJava(JNIEnv* env) {
  try {
    throw;
  } catch (const JavaError& e) {
    env->ThrowNew(env->FindClass(e.cls), e.msg.c_str());
  } catch (const std::exception& e) {
    env->ThrowNew(env->FindClass("java/lang/RuntimeException"), e.what());
  }
}

// The engine object of the wrapper at address a.
template <class T> std::shared_ptr<T>& sp(Wrapper<T>* w) {
  if (!w || !w->p) npe(w ? "released object" : "address 0");
  return w->p;
}
template <class T> std::shared_ptr<T>& sp(jlong a) { return sp(reinterpret_cast<Wrapper<T>*>(a)); }
template <class T> T& obj(jlong a) { return *sp<T>(a); }
// The plain value at address a.
template <class T> T& val(jlong a) {
  if (!a) npe();
  return *reinterpret_cast<T*>(a);
}
template <class T> jlong wrap(std::shared_ptr<T> p) {
  return reinterpret_cast<jlong>(new Wrapper<T>{std::move(p)});
}
template <class T> jlong copy(jlong a) { return reinterpret_cast<jlong>(new T(val<T>(a))); }
template <class V> typename V::reference at(V& v, jint i) {
  if (i < 0 || size_t(i) >= v.size())
    throw JavaError{"java/lang/IndexOutOfBoundsException", "index " + std::to_string(i)};
  return v[i];
}

std::string str(JNIEnv* env, jstring s) {
  if (!s) npe("null string");
  const char* c = env->GetStringUTFChars(s, nullptr);
  std::string r(c);
  env->ReleaseStringUTFChars(s, c);
  return r;
}
jstring jstr(JNIEnv* env, const std::string& s) { return env->NewStringUTF(s.c_str()); }

}  // namespace

// FN(return type, mangled name, P(parameters), body): a native whose C++ errors become Java ones.
#define FN(R, name, params, ...)                                                              \
  extern "C" JNIEXPORT R JNICALL Java_org_altevik_api_zorba_1apiJNI_##name params try { \
    __VA_ARGS__                                                                               \
  } catch (...) {                                                                             \
    toJava(env);                                                                              \
    return R();                                                                               \
  }
#define P(...) (JNIEnv * env, jclass __VA_OPT__(, ) __VA_ARGS__)
#define SELF jlong a, jobject
#define DEL(name, T) FN(void, delete_1##name, P(jlong a), delete reinterpret_cast<T*>(a);)
#define VEC(N, T)                                                         \
  FN(jlong, new_1##N##_1_1SWIG_10, P(), return jlong(new T());)           \
  FN(jlong, new_1##N##_1_1SWIG_11, P(jlong n), return jlong(new T(n));)    \
  FN(jlong, N##_1size, P(SELF), return val<T>(a).size();)                  \
  FN(jlong, N##_1capacity, P(SELF), return val<T>(a).capacity();)          \
  FN(void, N##_1reserve, P(SELF, jlong n), val<T>(a).reserve(n);)          \
  FN(jboolean, N##_1isEmpty, P(SELF), return val<T>(a).empty();)           \
  FN(void, N##_1clear, P(SELF), val<T>(a).clear();)                        \
  DEL(N, T)

DEL(Collection, Wrapper<Seq>)
DEL(Item, Item)
DEL(ItemFactory, Wrapper<Factory>)
DEL(ItemPair, ItemPair)
DEL(ItemSequence, Wrapper<Seq>)
DEL(Iterator, Wrapper<Iter>)
DEL(SerializationOptions, Serialization)
DEL(StaticCollectionManager, Wrapper<Manager>)
DEL(StaticContext, Wrapper<Ctx>)
DEL(Store, Wrapper<Store>)
DEL(StringPair, StringPair)
DEL(TypeIdentifier, Wrapper<Type>)

// ---- store ------------------------------------------------------------------------------------

FN(jlong, new_1Store_1_1SWIG_10, P(), return wrap(theStore);)
FN(jlong, new_1Store_1_1SWIG_11, P(SELF), return wrap(sp<Store>(a));)
FN(jlong, Store_1getStore, P(SELF), return jlong(sp<Store>(a).get());)

// ---- strings ----------------------------------------------------------------------------------

VEC(StringVector, StringVector)
FN(void, StringVector_1add, P(SELF, jstring s), val<StringVector>(a).push_back(str(env, s));)
FN(jstring, StringVector_1get, P(SELF, jint i), return jstr(env, at(val<StringVector>(a), i));)
FN(void, StringVector_1set, P(SELF, jint i, jstring s), at(val<StringVector>(a), i) = str(env, s);)

FN(jlong, new_1StringPair_1_1SWIG_10, P(), return jlong(new StringPair());)
FN(jlong, new_1StringPair_1_1SWIG_11, P(jstring s1, jstring s2),
   return jlong(new StringPair(str(env, s1), str(env, s2)));)
FN(jlong, new_1StringPair_1_1SWIG_12, P(SELF), return copy<StringPair>(a);)
FN(void, StringPair_1first_1set, P(SELF, jstring s), val<StringPair>(a).first = str(env, s);)
FN(jstring, StringPair_1first_1get, P(SELF), return jstr(env, val<StringPair>(a).first);)
FN(void, StringPair_1second_1set, P(SELF, jstring s), val<StringPair>(a).second = str(env, s);)
FN(jstring, StringPair_1second_1get, P(SELF), return jstr(env, val<StringPair>(a).second);)

VEC(StringPairVector, StringPairVector)
FN(void, StringPairVector_1add, P(SELF, jlong x, jobject),
   val<StringPairVector>(a).push_back(val<StringPair>(x));)
FN(jlong, StringPairVector_1get, P(SELF, jint i), return jlong(&at(val<StringPairVector>(a), i));)
FN(void, StringPairVector_1set, P(SELF, jint i, jlong x, jobject),
   at(val<StringPairVector>(a), i) = val<StringPair>(x);)

// ---- serialization options --------------------------------------------------------------------

#define SER(name, field) \
  FN(void, SerializationOptions_1set##name, P(SELF, jint v), val<Serialization>(a).field = v;)
FN(jlong, new_1SerializationOptions, P(), return jlong(new Serialization());)
SER(SerializationMethod, method)
SER(ByteOrderMark, byteOrderMark)
SER(EscapeUriAttributes, escapeUri)
SER(IncludeContentType, contentType)
SER(Indent, indent)
SER(NormalizationForm, normalization)
SER(OmitXMLDeclaration, omitDeclaration)
SER(Standalone, standalone)
SER(UndeclarePrefixes, undeclarePrefixes)
FN(void, SerializationOptions_1setSerializerOption, P(SELF, jstring k, jstring v),
   val<Serialization>(a).options[str(env, k)] = str(env, v);)

// ---- items ------------------------------------------------------------------------------------

namespace {

NodePtr node(std::string kind, std::string value = "") {
  auto n = std::make_shared<Node>();
  n->kind = std::move(kind);
  n->value = std::move(value);
  return n;
}
NodePtr qname(std::string uri, std::string prefix, std::string local) {
  auto n = node("xs:QName", prefix.empty() ? local : prefix + ":" + local);
  n->uri = std::move(uri);
  n->prefix = std::move(prefix);
  n->local = std::move(local);
  return n;
}
// The QName item at address a.
Node& qn(jlong a) {
  Node& n = obj<Node>(a);
  if (n.kind != "xs:QName") fail("not a QName: " + n.value);
  return n;
}
Key key(const Node& q) { return {q.uri, q.local}; }

// A new item made by the factory at address f.
jlong made(jlong f, NodePtr n) {
  sp<Factory>(f);
  return wrap(std::move(n));
}
jlong atom(jlong f, const char* type, std::string value) { return made(f, node(type, std::move(value))); }
// A new node, appended to the parent at address parent unless that is 0.
jlong child(jlong f, jlong parent, NodePtr n) {
  sp<Factory>(f);
  if (parent) {
    Node& p = obj<Node>(parent);
    if (p.kind != "element" && p.kind != "document") fail("parent is not an element or document: " + p.kind);
    p.kids.push_back(n);
  }
  return wrap(std::move(n));
}
NodePtr named(const char* kind, jlong name, std::string value = "") {
  NodePtr n = node(kind, std::move(value));
  const Node& q = qn(name);
  n->uri = q.uri;
  n->prefix = q.prefix;
  n->local = q.local;
  return n;
}

// A JSON object's member: its name, holding its value.
NodePtr member(std::string name, NodePtr value) {
  NodePtr m = node("member");
  m->local = std::move(name);
  m->kids.push_back(std::move(value));
  return m;
}

template <class... A> std::string format(const char* f, A... a) {
  char b[96];
  snprintf(b, sizeof b, f, a...);
  return b;
}
// The shortest form that reads back as v (9 digits at most for a float, 17 for a double).
std::string number(double v, int digits) {
  if (std::isnan(v)) return "NaN";
  if (std::isinf(v)) return v < 0 ? "-INF" : "INF";
  std::string s;
  for (int p = 1; p <= digits; ++p) {
    s = format("%.*g", p, v);
    if (digits > 9 ? strtod(s.c_str(), nullptr) == v : strtof(s.c_str(), nullptr) == float(v)) break;
  }
  return s;
}
// The shortest decimal numeral, without an exponent, that reads back as v.
std::string decimal(double v) {
  char b[400];
  return std::string(b, std::to_chars(b, b + sizeof b, v, std::chars_format::fixed).ptr);
}
std::string seconds(double s) { return (s < 10 ? "0" : "") + decimal(s); }
std::string zone(int hours) { return hours ? format("%+03d:00", hours) : "Z"; }
// A year: its sign when negative, then four digits at least.
std::string year(int y) { return format(y < 0 ? "%05d" : "%04d", y); }
std::string date(int y, int m, int d) { return year(y) + format("-%02d-%02d", m, d); }
std::string time(int h, int m, double s) { return format("%02d:%02d:", h, m) + seconds(s); }
std::string dateTime(int y, int mo, int d, int h, int mi, double s, int tz) {
  return date(y, mo, d) + "T" + time(h, mi, s) + zone(tz);
}
std::string duration(int y, int mo, int d, int h, int mi, double s) {
  std::string r = "P", t;
  for (auto [v, unit] : {std::pair{y, 'Y'}, {mo, 'M'}, {d, 'D'}})
    if (v) r += std::to_string(v) + unit;
  for (auto [v, unit] : {std::pair{h, 'H'}, {mi, 'M'}})
    if (v) t += std::to_string(v) + unit;
  if (s != 0) t += decimal(s) + 'S';
  return r == "P" && t.empty() ? "PT0S" : t.empty() ? r : r + "T" + t;
}
std::string bigInteger(JNIEnv* env, jobject b) {
  if (!b) npe("null BigInteger");
  jmethodID m = env->GetMethodID(env->GetObjectClass(b), "toString", "()Ljava/lang/String;");
  return str(env, jstring(env->CallObjectMethod(b, m)));
}

}  // namespace

FN(jlong, new_1ItemFactory_1_1SWIG_10, P(jlong), return wrap(theFactory);)
FN(jlong, new_1ItemFactory_1_1SWIG_11, P(SELF), return wrap(sp<Factory>(a));)

#define LEXICAL(name, type) \
  FN(jlong, ItemFactory_1##name, P(SELF, jstring s), return atom(a, type, str(env, s));)
#define NUMBER(name, type, J) \
  FN(jlong, ItemFactory_1##name, P(SELF, J v), return atom(a, type, std::to_string(v));)
LEXICAL(createAnyURI, "xs:anyURI")
LEXICAL(createDate_1_1SWIG_10, "xs:date")
LEXICAL(createDateTime_1_1SWIG_10, "xs:dateTime")
LEXICAL(createDateTimeStamp_1_1SWIG_11, "xs:dateTimeStamp")
LEXICAL(createDayTimeDuration, "xs:dayTimeDuration")
LEXICAL(createDecimal, "xs:decimal")
LEXICAL(createDouble_1_1SWIG_10, "xs:double")
LEXICAL(createDuration_1_1SWIG_10, "xs:duration")
LEXICAL(createFloat_1_1SWIG_10, "xs:float")
LEXICAL(createGDay_1_1SWIG_10, "xs:gDay")
LEXICAL(createGMonth_1_1SWIG_10, "xs:gMonth")
LEXICAL(createGMonthDay_1_1SWIG_10, "xs:gMonthDay")
LEXICAL(createGYear_1_1SWIG_11, "xs:gYear")
LEXICAL(createGYearMonth_1_1SWIG_10, "xs:gYearMonth")
LEXICAL(createInteger_1_1SWIG_10, "xs:integer")
LEXICAL(createJSONNumber, "json-number")
LEXICAL(createNCName, "xs:NCName")
LEXICAL(createString, "xs:string")
LEXICAL(createTime_1_1SWIG_12, "xs:time")
LEXICAL(createYearMonthDuration, "xs:yearMonthDuration")
NUMBER(createByte, "xs:byte", jchar)
NUMBER(createDecimalFromLong, "xs:decimal", jlong)
NUMBER(createInt, "xs:int", jint)
NUMBER(createInteger_1_1SWIG_11, "xs:integer", jlong)
NUMBER(createLong, "xs:long", jlong)
NUMBER(createNegativeInteger, "xs:negativeInteger", jlong)
NUMBER(createNonPositiveInteger, "xs:nonPositiveInteger", jlong)
NUMBER(createShort, "xs:short", jshort)
NUMBER(createUnsignedByte, "xs:unsignedByte", jshort)
NUMBER(createUnsignedInt, "xs:unsignedInt", jlong)
NUMBER(createUnsignedShort, "xs:unsignedShort", jint)
FN(jlong, ItemFactory_1createDecimalFromDouble, P(SELF, jdouble v), return atom(a, "xs:decimal", decimal(v));)
FN(jlong, ItemFactory_1createDouble_1_1SWIG_11, P(SELF, jdouble v), return atom(a, "xs:double", number(v, 17));)
FN(jlong, ItemFactory_1createFloat_1_1SWIG_11, P(SELF, jfloat v), return atom(a, "xs:float", number(v, 9));)
FN(jlong, ItemFactory_1createBoolean, P(SELF, jboolean v), return atom(a, "xs:boolean", v ? "true" : "false");)
FN(jlong, ItemFactory_1createNonNegativeInteger, P(SELF, jobject v),
   return atom(a, "xs:nonNegativeInteger", bigInteger(env, v));)
FN(jlong, ItemFactory_1createPositiveInteger, P(SELF, jobject v),
   return atom(a, "xs:positiveInteger", bigInteger(env, v));)
FN(jlong, ItemFactory_1createUnsignedLong, P(SELF, jobject v), return atom(a, "xs:unsignedLong", bigInteger(env, v));)
FN(jlong, ItemFactory_1createHexBinary, P(SELF, jstring s, jlong n), return atom(a, "xs:hexBinary", str(env, s).substr(0, n));)
FN(jlong, ItemFactory_1createBase64Binary_1_1SWIG_10, P(SELF, jstring s, jlong n),
   return atom(a, "xs:base64Binary", str(env, s).substr(0, n));)
FN(jlong, ItemFactory_1createBase64Binary_1_1SWIG_11, P(SELF, jlong in),
   std::istream& s = val<std::istream>(in);
   return atom(a, "xs:base64Binary", std::string(std::istreambuf_iterator<char>(s), {}));)
FN(jlong, ItemFactory_1createBase64Binary_1_1SWIG_12, P(SELF, jlong bytes, jlong n),
   return atom(a, "xs:base64Binary", std::string(&val<char>(bytes), n));)

FN(jlong, ItemFactory_1createDate_1_1SWIG_11, P(SELF, jshort y, jshort m, jshort d), return atom(a, "xs:date", date(y, m, d));)
FN(jlong, ItemFactory_1createDateTime_1_1SWIG_11, P(SELF, jshort y, jshort mo, jshort d, jshort h, jshort mi, jdouble s, jshort tz),
   return atom(a, "xs:dateTime", dateTime(y, mo, d, h, mi, s, tz));)
FN(jlong, ItemFactory_1createDateTimeStamp_1_1SWIG_10, P(SELF, jshort y, jshort mo, jshort d, jshort h, jshort mi, jdouble s, jshort tz),
   return atom(a, "xs:dateTimeStamp", dateTime(y, mo, d, h, mi, s, tz));)
FN(jlong, ItemFactory_1createTime_1_1SWIG_10, P(SELF, jshort h, jshort mi, jdouble s, jshort tz),
   return atom(a, "xs:time", time(h, mi, s) + zone(tz));)
FN(jlong, ItemFactory_1createTime_1_1SWIG_11, P(SELF, jshort h, jshort mi, jdouble s), return atom(a, "xs:time", time(h, mi, s));)
FN(jlong, ItemFactory_1createDuration_1_1SWIG_11, P(SELF, jshort y, jshort mo, jshort d, jshort h, jshort mi, jdouble s),
   return atom(a, "xs:duration", duration(y, mo, d, h, mi, s));)
FN(jlong, ItemFactory_1createGYear_1_1SWIG_10, P(SELF, jshort y), return atom(a, "xs:gYear", year(y));)
FN(jlong, ItemFactory_1createGYearMonth_1_1SWIG_11, P(SELF, jshort y, jshort m),
   return atom(a, "xs:gYearMonth", year(y) + format("-%02d", m));)
FN(jlong, ItemFactory_1createGMonth_1_1SWIG_11, P(SELF, jshort m), return atom(a, "xs:gMonth", format("--%02d", m));)
FN(jlong, ItemFactory_1createGMonthDay_1_1SWIG_11, P(SELF, jshort m, jshort d),
   return atom(a, "xs:gMonthDay", format("--%02d-%02d", m, d));)
FN(jlong, ItemFactory_1createGDay_1_1SWIG_11, P(SELF, jshort d), return atom(a, "xs:gDay", format("---%02d", d));)

FN(jlong, ItemFactory_1createQName_1_1SWIG_10, P(SELF, jstring ns, jstring prefix, jstring local),
   return made(a, qname(str(env, ns), str(env, prefix), str(env, local)));)
FN(jlong, ItemFactory_1createQName_1_1SWIG_11, P(SELF, jstring ns, jstring local),
   return made(a, qname(str(env, ns), "", str(env, local)));)
FN(jlong, ItemFactory_1createQName_1_1SWIG_12, P(SELF, jstring s),
   std::string q = str(env, s);
   size_t close = q.find('}');
   if (q[0] != '{') return made(a, qname("", "", q));
   if (close == std::string::npos) fail("invalid QName: " + q);
   return made(a, qname(q.substr(1, close - 1), "", q.substr(close + 1)));)

FN(jlong, ItemFactory_1createDocumentNode, P(SELF, jstring baseUri, jstring docUri),
   str(env, baseUri);
   return made(a, node("document", str(env, docUri)));)
FN(jlong, ItemFactory_1createElementNode_1_1SWIG_10, P(SELF, jlong parent, jobject, jlong name, jobject, jlong type, jobject, jboolean, jboolean, jlong bindings, jobject),
   obj<Node>(type), val<StringPairVector>(bindings);
   return child(a, parent, named("element", name));)
FN(jlong, ItemFactory_1createElementNode_1_1SWIG_11, P(SELF, jlong parent, jobject, jlong name, jobject, jlong type, jobject, jboolean, jboolean),
   obj<Node>(type);
   return child(a, parent, named("element", name));)
FN(jlong, ItemFactory_1createAttributeNode_1_1SWIG_10, P(SELF, jlong parent, jobject, jlong name, jobject, jlong type, jobject, jlong value, jobject),
   obj<Node>(type);
   return child(a, parent, named("attribute", name, obj<Node>(value).value));)
FN(jlong, ItemFactory_1createAttributeNode_1_1SWIG_11, P(SELF, jlong parent, jobject, jlong name, jobject, jlong type, jobject, jlong values, jobject),
   obj<Node>(type);
   std::string s;
   for (Item& v : val<ItemVector>(values)) s += (s.empty() ? "" : " ") + sp(&v)->value;
   return child(a, parent, named("attribute", name, s));)
FN(jlong, ItemFactory_1createTextNode, P(SELF, jlong parent, jobject, jstring s), return child(a, parent, node("text", str(env, s)));)
FN(jlong, ItemFactory_1createCommentNode, P(SELF, jlong parent, jobject, jstring s),
   return child(a, parent, node("comment", str(env, s)));)
FN(jlong, ItemFactory_1createPiNode, P(SELF, jlong parent, jobject, jstring target, jstring content, jstring baseUri),
   NodePtr n = node("processing-instruction", str(env, content));
   n->local = str(env, target);
   str(env, baseUri);
   return child(a, parent, n);)

FN(jlong, ItemFactory_1createJSONNull, P(SELF), return atom(a, "json-null", "null");)
FN(jlong, ItemFactory_1createJSONObject_1_1SWIG_10, P(SELF, jlong pairs),
   NodePtr o = node("json-object");
   for (auto& [k, v] : val<std::vector<ItemPair>>(pairs)) o->kids.push_back(member(sp(&k)->value, sp(&v)));
   return made(a, o);)
FN(jlong, ItemFactory_1createJSONObject_1_1SWIG_11, P(SELF, jlong pairs, jobject),
   NodePtr o = node("json-object");
   for (auto& [k, v] : val<StringPairVector>(pairs)) o->kids.push_back(member(k, node("xs:string", v)));
   return made(a, o);)
FN(jlong, ItemFactory_1createJSONArray_1_1SWIG_10, P(SELF, jlong items, jobject),
   NodePtr r = node("json-array");
   for (Item& i : val<ItemVector>(items)) r->kids.push_back(sp(&i));
   return made(a, r);)
FN(jlong, ItemFactory_1createJSONArray_1_1SWIG_11, P(SELF, jlong strings, jobject),
   NodePtr r = node("json-array");
   for (const std::string& s : val<StringVector>(strings)) r->kids.push_back(node("xs:string", s));
   return made(a, r);)

// ---- item containers, sequences and iterators -------------------------------------------------

VEC(ItemVector, ItemVector)
FN(void, ItemVector_1add, P(SELF, jlong x, jobject), val<ItemVector>(a).push_back(val<Item>(x));)
FN(jlong, ItemVector_1get, P(SELF, jint i), return jlong(&at(val<ItemVector>(a), i));)
FN(void, ItemVector_1set, P(SELF, jint i, jlong x, jobject), at(val<ItemVector>(a), i) = val<Item>(x);)

FN(jlong, new_1ItemPair_1_1SWIG_10, P(), return jlong(new ItemPair());)
FN(jlong, new_1ItemPair_1_1SWIG_11, P(jlong x, jobject, jlong y, jobject), return jlong(new ItemPair(val<Item>(x), val<Item>(y)));)
FN(jlong, new_1ItemPair_1_1SWIG_12, P(SELF), return copy<ItemPair>(a);)
FN(void, ItemPair_1first_1set, P(SELF, jlong x, jobject), val<ItemPair>(a).first = val<Item>(x);)
FN(jlong, ItemPair_1first_1get, P(SELF), return jlong(&val<ItemPair>(a).first);)
FN(void, ItemPair_1second_1set, P(SELF, jlong x, jobject), val<ItemPair>(a).second = val<Item>(x);)
FN(jlong, ItemPair_1second_1get, P(SELF), return jlong(&val<ItemPair>(a).second);)

namespace {
jlong iterator(std::shared_ptr<Seq> s) { return wrap(std::make_shared<Iter>(Iter{std::move(s)})); }
}  // namespace

FN(jlong, new_1ItemSequence_1_1SWIG_10, P(SELF), return wrap(sp<Seq>(a));)
FN(jlong, new_1ItemSequence_1_1SWIG_11, P(jlong), return wrap(std::make_shared<Seq>());)
FN(jlong, new_1ItemSequence_1_1SWIG_12, P(jlong x, jobject), return wrap(std::make_shared<Seq>(Seq{sp<Node>(x)}));)
FN(jlong, ItemSequence_1getIterator, P(SELF), return iterator(sp<Seq>(a));)

FN(jlong, new_1Iterator_1_1SWIG_10, P(), return iterator(std::make_shared<Seq>());)
FN(jlong, new_1Iterator_1_1SWIG_11, P(SELF), return wrap(sp<Iter>(a));)
FN(jlong, new_1Iterator_1_1SWIG_12, P(jlong), return iterator(std::make_shared<Seq>());)
FN(jlong, new_1Iterator_1_1SWIG_13, P(jlong), return iterator(std::make_shared<Seq>());)
FN(void, Iterator_1open, P(SELF), Iter& i = obj<Iter>(a); i.pos = 0; i.open = true;)
FN(jboolean, Iterator_1isOpen, P(SELF), return obj<Iter>(a).open;)
FN(jboolean, Iterator_1next, P(SELF, jlong out, jobject),
   Iter& i = obj<Iter>(a);
   Item& o = val<Item>(out);
   if (!i.open) fail("iterator is not open");
   if (i.pos >= i.seq->size()) return false;
   o.p = (*i.seq)[i.pos++];
   return true;)
FN(void, Iterator_1close, P(SELF), obj<Iter>(a).open = false;)
FN(void, Iterator_1destroy, P(SELF), sp<Iter>(a).reset();)

// ---- type identifiers -------------------------------------------------------------------------

namespace {
jlong type(int kind, jint quant, std::string uri = "", std::string local = "", bool uriWild = false,
           bool localWild = false, jlong content = 0) {
  if (quant < 0 || quant > 3) fail("unknown quantifier code " + std::to_string(quant));
  return wrap(std::make_shared<Type>(
      Type{kind, quant, std::move(uri), std::move(local), uriWild, localWild, content ? sp<Type>(content) : nullptr}));
}
}  // namespace

#define KIND(name, kind)                                                                    \
  FN(jlong, TypeIdentifier_1create##name##Type_1_1SWIG_10, P(jint q), return type(kind, q);) \
  FN(jlong, TypeIdentifier_1create##name##Type_1_1SWIG_11, P(), return type(kind, 0);)
#define NAMED(name, kind)                                                                                  \
  FN(jlong, TypeIdentifier_1create##name##Type_1_1SWIG_10,                                                 \
     P(jstring uri, jboolean uriWild, jstring local, jboolean localWild, jlong content, jobject, jint q), \
     return type(kind, q, str(env, uri), str(env, local), uriWild, localWild, content);)                  \
  FN(jlong, TypeIdentifier_1create##name##Type_1_1SWIG_11,                                                 \
     P(jstring uri, jboolean uriWild, jstring local, jboolean localWild, jlong content, jobject),          \
     return type(kind, 0, str(env, uri), str(env, local), uriWild, localWild, content);)
KIND(AnyNode, 0)
NAMED(Attribute, 1)
KIND(Comment, 2)
FN(jlong, TypeIdentifier_1createDocumentType, P(), return type(3, 0);)
NAMED(Element, 4)
FN(jlong, TypeIdentifier_1createEmptyType, P(), return type(5, 0);)
KIND(Item, 6)
FN(jlong, TypeIdentifier_1createNamedType_1_1SWIG_10, P(jstring uri, jstring local, jint q),
   return type(7, q, str(env, uri), str(env, local));)
FN(jlong, TypeIdentifier_1createNamedType_1_1SWIG_11, P(jstring uri, jstring local),
   return type(7, 0, str(env, uri), str(env, local));)
KIND(PI, 8)
KIND(Text, 9)

FN(jlong, new_1TypeIdentifier_1_1SWIG_10, P(SELF), return wrap(sp<Type>(a));)
FN(jlong, new_1TypeIdentifier_1_1SWIG_11, P(jlong), return type(6, 0);)
FN(jlong, TypeIdentifier_1getContentType, P(SELF), auto& c = obj<Type>(a).content; return c ? wrap(c) : 0;)
FN(jint, TypeIdentifier_1getKind, P(SELF), return obj<Type>(a).kind;)
FN(jint, TypeIdentifier_1getQuantifier, P(SELF), return obj<Type>(a).quant;)
FN(jstring, TypeIdentifier_1getUri, P(SELF), return jstr(env, obj<Type>(a).uri);)
FN(jstring, TypeIdentifier_1getLocalName, P(SELF), return jstr(env, obj<Type>(a).local);)
FN(jboolean, TypeIdentifier_1isUriWildcard, P(SELF), return obj<Type>(a).uriWild;)
FN(jboolean, TypeIdentifier_1isLocalNameWildcard, P(SELF), return obj<Type>(a).localWild;)
FN(jint, TypeIdentifier_1getRefCount, P(SELF), return sp<Type>(a).use_count();)

// ---- static context ---------------------------------------------------------------------------

namespace {

bool hasSpace(const std::string& s) { return s.find_first_of(" \t\r\n") != std::string::npos; }
bool setUri(std::string& field, const std::string& uri) {
  if (hasSpace(uri)) return false;
  field = uri;
  return true;
}
bool bind(Ctx& c, const std::string& prefix, const std::string& uri) {
  if (prefix.empty() || prefix == "xml" || prefix == "xmlns" || hasSpace(uri)) return false;
  c.ns[prefix] = uri;
  return true;
}
const std::string& boundUri(Ctx& c, const std::string& prefix) {
  auto i = c.ns.find(prefix);
  if (i == c.ns.end()) fail("unbound prefix " + prefix);
  return i->second;
}
void setCollation(Ctx& c, const std::string& uri) {
  if (!c.collations.count(uri)) fail("unknown collation " + uri);
  c.collation = uri;
}
bool setMode(int& field, jint code, int max) {
  if (code < 0 || code > max) return false;
  field = code;
  return true;
}

bool nameStart(char c) { return isalpha((unsigned char)c) || c == '_'; }

// Tokens of a declaration: string literals, names (with prefix), ":=" and single characters.
std::vector<std::string> tokens(const std::string& s) {
  std::vector<std::string> t;
  for (size_t i = 0, j; i < s.size(); i = j) {
    char c = s[i];
    j = i + 1;
    if (isspace((unsigned char)c)) continue;
    if (c == '"' || c == '\'') {
      j = s.find(c, j);
      j = j == std::string::npos ? s.size() : j + 1;
    } else if (nameStart(c)) {
      while (j < s.size() && (isalnum((unsigned char)s[j]) || s[j] == '_' || s[j] == '-' || s[j] == '.' ||
                              (s[j] == ':' && j + 1 < s.size() && nameStart(s[j + 1]))))
        ++j;
    } else if (c == ':' && j < s.size() && s[j] == '=') {
      ++j;
    }
    t.push_back(s.substr(i, j - i));
  }
  return t;
}

// The prolog's text split at each ';' outside string literals and braces.
std::vector<std::string> declarations(const std::string& prolog) {
  std::vector<std::string> out(1);
  int depth = 0;
  char quote = 0;
  for (char c : prolog) {
    if (quote) {
      quote = c == quote ? 0 : quote;
    } else if (c == '"' || c == '\'') {
      quote = c;
    } else if (c == '{' || c == '}') {
      depth += c == '{' ? 1 : -1;
    } else if (c == ';' && depth == 0) {
      out.emplace_back();
      continue;
    }
    out.back() += c;
  }
  return out;
}

void declare(Ctx& c, const std::string& text) {
  std::vector<std::string> t = tokens(text);
  if (t.empty()) return;
  auto bad = [&]() { fail("unknown declaration: " + text.substr(text.find_first_not_of(" \t\r\n"))); };
  auto is = [&](size_t i, const char* w) { return i < t.size() && t[i] == w; };
  auto literal = [&](size_t i) {
    if (i >= t.size() || t[i].size() < 2 || (t[i][0] != '"' && t[i][0] != '\'') || t[i].back() != t[i][0]) bad();
    return t[i].substr(1, t[i].size() - 2);
  };
  auto end = [&](size_t n) {
    if (t.size() != n) bad();
  };
  // The code of the keyword at t[i] among words, in their order.
  auto code = [&](size_t i, std::initializer_list<const char*> words) {
    int k = 0;
    for (const char* w : words) {
      if (is(i, w)) return k;
      ++k;
    }
    bad();
    return 0;
  };
  // The QName item of the name at t[i]; an unprefixed one takes defaultUri.
  auto isName = [&](size_t i) { return i < t.size() && nameStart(t[i][0]); };
  auto name = [&](size_t i, const std::string& defaultUri) {
    if (!isName(i)) bad();
    size_t colon = t[i].find(':');
    if (colon == std::string::npos) return qname(defaultUri, "", t[i]);
    std::string prefix = t[i].substr(0, colon);
    return qname(boundUri(c, prefix), prefix, t[i].substr(colon + 1));
  };
  if (!is(0, "declare")) bad();
  size_t k = 1;  // after the annotations
  while (is(k, "%")) {
    if (!isName(k + 1)) bad();
    k += 2;
    if (is(k, "("))
      while (k < t.size() && t[k++] != ")") {
      }
  }
  const std::string what = k < t.size() ? t[k] : "";
  if (k > 1 && what != "function" && what != "collection" && what != "index") bad();
  if (what == "namespace") {
    end(5);
    if (!is(3, "=") || !bind(c, t[2], literal(4))) bad();
  } else if (what == "default" && (is(2, "element") || is(2, "function"))) {
    end(5);
    if (!is(3, "namespace") || !setUri(is(2, "element") ? c.elementNs : c.functionNs, literal(4))) bad();
  } else if (what == "default" && is(2, "collation")) {
    end(4);
    setCollation(c, literal(3));
  } else if (what == "default" && is(2, "order")) {
    end(5);
    if (!is(3, "empty")) bad();
    c.emptyOrder = code(4, {"greatest", "least"});
  } else if (what == "base-uri") {
    end(3);
    if (!setUri(c.baseUri, literal(2))) bad();
  } else if (what == "boundary-space") {
    end(3);
    c.boundarySpace = code(2, {"preserve", "strip"});
  } else if (what == "construction") {
    end(3);
    c.construction = code(2, {"strip", "preserve"});
  } else if (what == "ordering") {
    end(3);
    c.ordering = code(2, {"ordered", "unordered"});
  } else if (what == "copy-namespaces") {
    end(5);
    if (!is(3, ",")) bad();
    int preserve = code(2, {"preserve", "no-preserve"});
    c.nsInherit = code(4, {"inherit", "no-inherit"});
    c.nsPreserve = preserve;
  } else if (what == "revalidation") {
    end(3);
    c.revalidation = code(2, {"strict", "lax", "skip"});
  } else if (what == "option") {
    end(4);
    c.options[key(*name(2, ""))] = literal(3);
  } else if (what == "variable") {
    if (!is(2, "$")) bad();
    NodePtr var = name(3, "");
    size_t i = 4;
    while (i < t.size() && t[i] != "external" && t[i] != ":=") ++i;
    if (i == t.size()) bad();
    if (t[i] == "external") c.externals.push_back(var);
  } else if (what == "function") {
    NodePtr fn = name(k + 1, c.functionNs);
    if (!is(k + 2, "(") || (t.back() != "}" && t.back() != "external")) bad();
    int depth = 0, arity = 0;
    for (size_t i = k + 2; i < t.size() && (depth += (t[i] == "(") - (t[i] == ")")) > 0; ++i)
      arity += depth == 1 && t[i] == "$";
    c.functions.insert({key(*fn), arity});
  } else if (what == "collection" || what == "index") {
    (what == "index" ? c.indexes : c.collections).push_back(name(k + 1, ""));
  } else {
    bad();
  }
}

}  // namespace

FN(jlong, new_1StaticContext_1_1SWIG_10, P(SELF), return wrap(sp<Ctx>(a));)
FN(jlong, new_1StaticContext_1_1SWIG_11, P(jlong), return wrap(std::make_shared<Ctx>());)
FN(jlong, StaticContext_1createChildContext, P(SELF), return wrap(std::make_shared<Ctx>(obj<Ctx>(a)));)
FN(void, StaticContext_1destroy, P(SELF), sp<Ctx>(a).reset();)
FN(void, StaticContext_1loadProlog, P(SELF, jstring prolog, jlong, jobject),
   Ctx& c = obj<Ctx>(a);
   for (const std::string& d : declarations(str(env, prolog))) declare(c, d);)

FN(jboolean, StaticContext_1addNamespace, P(SELF, jstring p, jstring u), return bind(obj<Ctx>(a), str(env, p), str(env, u));)
FN(jstring, StaticContext_1getNamespaceURIByPrefix, P(SELF, jstring p), return jstr(env, boundUri(obj<Ctx>(a), str(env, p)));)
FN(jlong, StaticContext_1getNamespaceBindings, P(SELF),
   auto& ns = obj<Ctx>(a).ns;
   return jlong(new StringPairVector(ns.begin(), ns.end()));)

#define URI(name, field)                                                                    \
  FN(jstring, StaticContext_1get##name, P(SELF), return jstr(env, obj<Ctx>(a).field);) \
  FN(jboolean, StaticContext_1set##name, P(SELF, jstring u), return setUri(obj<Ctx>(a).field, str(env, u));)
URI(BaseURI, baseUri)
URI(DefaultElementAndTypeNamespace, elementNs)
URI(DefaultFunctionNamespace, functionNs)

FN(void, StaticContext_1addColation, P(SELF, jstring u), obj<Ctx>(a).collations.insert(str(env, u));)
FN(jstring, StaticContext_1getDefaultCollation, P(SELF), return jstr(env, obj<Ctx>(a).collation);)
FN(void, StaticContext_1setDefaultCollation, P(SELF, jstring u), setCollation(obj<Ctx>(a), str(env, u));)

#define MODE(name, field)                                                        \
  FN(jint, StaticContext_1get##name, P(SELF), return obj<Ctx>(a).field;) \
  FN(jboolean, StaticContext_1set##name, P(SELF, jint v), return setMode(obj<Ctx>(a).field, v, 1);)
MODE(BoundarySpacePolicy, boundarySpace)
MODE(ConstructionMode, construction)
MODE(DefaultOrderForEmptySequences, emptyOrder)
MODE(OrderingMode, ordering)
MODE(XPath1_10CompatibMode, xpath1)
FN(jint, StaticContext_1getCopyNamespacesModePreserve, P(SELF), return obj<Ctx>(a).nsPreserve;)
FN(jint, StaticContext_1getCopyNamespacesModeInherit, P(SELF), return obj<Ctx>(a).nsInherit;)
FN(jboolean, StaticContext_1setCopyNamespacesMode, P(SELF, jint preserve, jint inherit),
   Ctx& c = obj<Ctx>(a);
   return preserve >= 0 && preserve <= 1 && setMode(c.nsInherit, inherit, 1) && setMode(c.nsPreserve, preserve, 1);)
FN(jint, StaticContext_1getRevalidationMode, P(SELF), return obj<Ctx>(a).revalidation;)
FN(void, StaticContext_1setRevalidationMode, P(SELF, jint v),
   if (!setMode(obj<Ctx>(a).revalidation, v, 2)) fail("unknown revalidation mode " + std::to_string(v));)

FN(void, StaticContext_1declareOption, P(SELF, jlong q, jobject, jstring v), obj<Ctx>(a).options[key(qn(q))] = str(env, v);)
FN(jboolean, StaticContext_1getOption, P(SELF, jlong q, jobject, jlong value),
   auto& o = obj<Ctx>(a).options;
   auto i = o.find(key(qn(q)));
   if (i != o.end() && value) *reinterpret_cast<std::string*>(value) = i->second;
   return i != o.end();)
FN(jboolean, StaticContext_1containsFunction, P(SELF, jstring uri, jstring local, jint arity),
   return obj<Ctx>(a).functions.count({{str(env, uri), str(env, local)}, arity});)
FN(void, StaticContext_1disableFunction, P(SELF, jlong q, jobject, jint arity), obj<Ctx>(a).functions.erase({key(qn(q)), arity});)
FN(void, StaticContext_1getExternalVariables, P(SELF, jlong it, jobject),
   Ctx& c = obj<Ctx>(a);
   val<Wrapper<Iter>>(it).p = std::make_shared<Iter>(Iter{std::make_shared<Seq>(c.externals)});)

FN(void, StaticContext_1setContextItemStaticType, P(SELF, jlong t, jobject), obj<Ctx>(a).itemType = sp<Type>(t);)
FN(jlong, StaticContext_1getContextItemStaticType, P(SELF), return wrap(obj<Ctx>(a).itemType);)
FN(jlong, StaticContext_1getCollectionType, P(SELF, jstring u), obj<Ctx>(a), str(env, u); return type(0, 2);)
FN(jlong, StaticContext_1getDocumentType, P(SELF, jstring u), obj<Ctx>(a), str(env, u); return type(3, 1);)

FN(void, StaticContext_1setURIPath, P(SELF, jlong v, jobject), obj<Ctx>(a).uriPath = val<StringVector>(v);)
FN(void, StaticContext_1setLIBPath, P(SELF, jlong v, jobject), obj<Ctx>(a).libPath = val<StringVector>(v);)
FN(void, StaticContext_1setModulePath, P(SELF, jlong v, jobject), obj<Ctx>(a).modulePath = val<StringVector>(v);)
FN(void, StaticContext_1resetTraceStream, P(SELF), obj<Ctx>(a).trace = &std::cerr;)
FN(jlong, StaticContext_1getStaticCollectionManager, P(SELF), return wrap(std::make_shared<Manager>(Manager{sp<Ctx>(a)}));)

// ---- static collection manager ----------------------------------------------------------------

namespace {
bool has(const std::vector<NodePtr>& names, const Key& k) {
  for (const NodePtr& n : names)
    if (key(*n) == k) return true;
  return false;
}
void need(bool present, const std::string& what, const Key& k) {
  if (!present) fail(what + " {" + k.first + "}" + k.second);
}
// The key of the QName item at address q, which names must hold (else a RuntimeException).
Key declared(const std::vector<NodePtr>& names, jlong q, const std::string& what) {
  Key k = key(qn(q));
  need(has(names, k), "undeclared " + what, k);
  return k;
}
// The names that exist in the store, in their order.
template <class S> jlong available(const std::vector<NodePtr>& names, const S& stored) {
  auto s = std::make_shared<Seq>();
  for (const NodePtr& n : names)
    if (stored.count(key(*n))) s->push_back(n);
  return wrap(s);
}
void create(Manager& m, jlong q, std::shared_ptr<Seq> items) {
  Key k = declared(m.ctx->collections, q, "collection");
  need(theStore->collections.emplace(k, std::move(items)).second, "existing collection", k);
}
}  // namespace

FN(jlong, new_1StaticCollectionManager_1_1SWIG_10, P(SELF), return wrap(sp<Manager>(a));)
FN(jlong, new_1StaticCollectionManager_1_1SWIG_11, P(jlong),
   return wrap(std::make_shared<Manager>(Manager{std::make_shared<Ctx>()}));)
FN(jlong, StaticCollectionManager_1declaredCollections, P(SELF), return wrap(std::make_shared<Seq>(obj<Manager>(a).ctx->collections));)
FN(jlong, StaticCollectionManager_1declaredIndexes, P(SELF), return wrap(std::make_shared<Seq>(obj<Manager>(a).ctx->indexes));)
FN(jlong, StaticCollectionManager_1availableCollections, P(SELF),
   return available(obj<Manager>(a).ctx->collections, theStore->collections);)
FN(jlong, StaticCollectionManager_1availableIndexes, P(SELF), return available(obj<Manager>(a).ctx->indexes, theStore->indexes);)
FN(jboolean, StaticCollectionManager_1isDeclaredCollection, P(SELF, jlong q, jobject), return has(obj<Manager>(a).ctx->collections, key(qn(q)));)
FN(jboolean, StaticCollectionManager_1isDeclaredIndex, P(SELF, jlong q, jobject), return has(obj<Manager>(a).ctx->indexes, key(qn(q)));)
FN(jboolean, StaticCollectionManager_1isAvailableCollection, P(SELF, jlong q, jobject),
   Key k = key(qn(q));
   return has(obj<Manager>(a).ctx->collections, k) && theStore->collections.count(k);)
FN(jboolean, StaticCollectionManager_1isAvailableIndex, P(SELF, jlong q, jobject),
   Key k = key(qn(q));
   return has(obj<Manager>(a).ctx->indexes, k) && theStore->indexes.count(k);)
FN(void, StaticCollectionManager_1createCollection_1_1SWIG_10, P(SELF, jlong q, jobject),
   create(obj<Manager>(a), q, std::make_shared<Seq>());)
FN(void, StaticCollectionManager_1createCollection_1_1SWIG_11, P(SELF, jlong q, jobject, jlong s, jobject),
   create(obj<Manager>(a), q, std::make_shared<Seq>(obj<Seq>(s)));)
FN(void, StaticCollectionManager_1deleteCollection, P(SELF, jlong q, jobject),
   obj<Manager>(a);
   Key k = key(qn(q));
   need(theStore->collections.erase(k), "no collection", k);)
FN(jlong, StaticCollectionManager_1getCollection, P(SELF, jlong q, jobject),
   obj<Manager>(a);
   Key k = key(qn(q));
   auto i = theStore->collections.find(k);
   need(i != theStore->collections.end(), "no collection", k);
   return wrap(i->second);)
FN(void, StaticCollectionManager_1createIndex, P(SELF, jlong q, jobject),
   Key k = declared(obj<Manager>(a).ctx->indexes, q, "index");
   need(theStore->indexes.insert(k).second, "existing index", k);)
FN(void, StaticCollectionManager_1deleteIndex, P(SELF, jlong q, jobject),
   obj<Manager>(a);
   Key k = key(qn(q));
   need(theStore->indexes.erase(k), "no index", k);)
FN(void, StaticCollectionManager_1registerDiagnosticHandler, P(SELF, jlong h, jobject), obj<Manager>(a).handler = h;)
