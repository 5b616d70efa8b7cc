// Stand-in for the native library zorba_api, which wraps an XQuery engine that cannot be had here.
// It is NOT an XQuery processor: it implements exactly the natives that
// org.altevik.api.zorba_apiJNI declares (their signatures come from the header that `javac -h`
// generates, included below, so a wrong one fails to compile), keeps the state that the calls set
// and computes every answer from that state and the arguments. Its contract is ../shared/STANDIN.md.
#include "org_altevik_api_zorba_apiJNI.h"

#include <cctype>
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
using IP = std::shared_ptr<Node>;
// An item: its kind (an atomic type such as xs:date, or element, attribute, document, text,
// comment, processing-instruction, json-*), its lexical or string value, its name and children.
struct Node {
  std::string kind, value, uri, prefix, local;
  std::vector<IP> kids;
};
using Seq = std::vector<IP>;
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
  std::vector<IP> externals, collections, indexes;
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
template <class T> struct W { std::shared_ptr<T> p; };
using Item = W<Node>;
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
template <class T> std::shared_ptr<T>& sp(jlong a) {
  auto w = reinterpret_cast<W<T>*>(a);
  if (!w || !w->p) npe(w ? "released object" : "address 0");
  return w->p;
}
template <class T> T& obj(jlong a) { return *sp<T>(a); }
// The plain value at address a.
template <class T> T& val(jlong a) {
  if (!a) npe();
  return *reinterpret_cast<T*>(a);
}
template <class T> jlong wrap(std::shared_ptr<T> p) {
  return reinterpret_cast<jlong>(new W<T>{std::move(p)});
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

DEL(Collection, W<Seq>)
DEL(Item, Item)
DEL(ItemFactory, W<Factory>)
DEL(ItemPair, ItemPair)
DEL(ItemSequence, W<Seq>)
DEL(Iterator, W<Iter>)
DEL(SerializationOptions, Serialization)
DEL(StaticCollectionManager, W<Manager>)
DEL(StaticContext, W<Ctx>)
DEL(Store, W<Store>)
DEL(StringPair, StringPair)
DEL(TypeIdentifier, W<Type>)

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
