/*
 * Stand-in for the native browser engine behind com.melralix.server.NativeMozillaLibrary.
 *
 * A plain stand-in, not a renderer: it implements every native method of NativeMozillaLibrary
 * so that the Java side runs. Per browser (the MozillaPointer handed out by spawnSwingMozilla)
 * it keeps what the Java side reads back: the pages loaded (URL, title, the HTML given, or the
 * content of a file: URL or of a registered protocol's channel; other URLs are not fetched),
 * the history with its index, zoom, sizes, colours, editing mode and the last script; and for
 * all browsers the cookies, preferences, proxy bypasses and certificates. A load runs on the
 * engine thread (which the Java side knows through setMozillaThread) and calls the Java upcalls
 * as a page load does: intercept, before-navigate, request headers, network status, document
 * load (the document starts), progress, URL, HTTP response, title and document stop; stopping
 * reports the page shown as stopped, as its load is over. There is no DOM, no layout and no
 * script engine: DOM handles are null handles, and a script is recorded and reported as not run. Licence data handed to it is never valid: setRegistration keeps nothing, and every
 * browser gets the unlicensed notice (annoyThePoorOldUser) after its first load and on print. Printing
 * hands the print bundle one page: the title of the page shown and the unlicensed notice as text.
 *
 * Built by the Maven build (pom.xml, antrun in the compile phase) into
 * target/engine/libengine-standin.so.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <ctype.h>

#define J(ret, name) JNIEXPORT ret JNICALL Java_com_melralix_server_NativeMozillaLibrary_##name
#define E JNIEnv *env, jclass cls
#define MP "Lcom/melralix/server/pointer/MozillaPointer;"
#define STR "Ljava/lang/String;"
#define PB "Lcom/melralix/server/print/SwingPrintBundle;"
#define DT "Lcom/melralix/server/draw/DrawTarget;"
#define FONT "Lcom/melralix/server/swing/SwingGfxFont;"
#define RUN "Lcom/melralix/server/swing/font/TextRun;"
#define LOCK pthread_mutex_lock(&mu)
#define UNLOCK pthread_mutex_unlock(&mu)

/* All state below is guarded by mu; no Java method is called while it is held. */
static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t cv = PTHREAD_COND_INITIALIZER;

typedef struct { char *url, *title, *html, *charset; } page;

typedef struct {
    page *hist;
    int count, index, max;
    int nagged, editable, popups, width, height, x, y, selected;
    double zoom;
    char *script, *colors[5], *protocols;
    char *chan, *data; /* URL of a registered protocol's load in progress, and the data sent for it */
    size_t len;
} canvas;

static canvas **all;
static int nall;

/* cookies (key "host\tname", val "name=value"), preferences, certificates (key nickname, flag trust) */
typedef struct item { struct item *next; char *key, *val; int flag; jbyte *data; jsize len; } item;
static item *cookies, *prefs, *certs;
static char *bypasses;
static int cookieMode;

enum { J_RUN, J_DOM, J_LOAD, J_GO, J_DONE, J_SCRIPT, J_NAG, J_STOP, J_QUIT };
typedef struct job { struct job *next; int kind, delta, sync, done; jlong id; jobject obj; char *url, *html, *charset; } job;
static job *queue;

static JavaVM *vm;
static jclass lib, cb; /* NativeMozillaLibrary, NativeMozillaCallbacks */
static jobject group;  /* thread group given to setMozPath */
static int state;      /* 0: engine thread not started, 1: running, 2: shut down */
static __thread int is_engine;

static char *sdup(const char *s) { return s ? strdup(s) : NULL; }

static char *cstr(JNIEnv *env, jstring s)
{
    const char *u = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    char *r = sdup(u);
    if (u) (*env)->ReleaseStringUTFChars(env, s, u);
    return r;
}

static jstring jstr(JNIEnv *env, const char *s) { return s ? (*env)->NewStringUTF(env, s) : NULL; }

static jbyteArray jbytes(JNIEnv *env, const void *data, jsize len)
{
    jbyteArray a = (*env)->NewByteArray(env, len);
    if (a) (*env)->SetByteArrayRegion(env, a, 0, len, data);
    return a;
}

/* Calls a static Java method; the engine thread reports an exception and goes on. */
static jvalue call(JNIEnv *env, jclass c, const char *name, const char *sig, ...)
{
    jvalue r = { 0 };
    jmethodID m = (*env)->GetStaticMethodID(env, c, name, sig);
    if (m) {
        va_list ap;
        va_start(ap, sig);
        switch (strrchr(sig, ')')[1]) {
        case 'V': (*env)->CallStaticVoidMethodV(env, c, m, ap); break;
        case 'Z': r.z = (*env)->CallStaticBooleanMethodV(env, c, m, ap); break;
        case 'J': r.j = (*env)->CallStaticLongMethodV(env, c, m, ap); break;
        case 'D': r.d = (*env)->CallStaticDoubleMethodV(env, c, m, ap); break;
        default: r.l = (*env)->CallStaticObjectMethodV(env, c, m, ap);
        }
        va_end(ap);
    }
    if ((*env)->ExceptionCheck(env) && is_engine) (*env)->ExceptionDescribe(env);
    return r;
}

static void *loop(void *arg);

/* Resolves the Java classes (from a native method, so through its class loader) and starts the engine thread. */
static int ensure(JNIEnv *env)
{
    if (!cb) {
        jclass l = (*env)->FindClass(env, "com/melralix/server/NativeMozillaLibrary");
        jclass c = l ? (*env)->FindClass(env, "com/melralix/server/NativeMozillaCallbacks") : NULL;
        if (!c) return 0;
        (*env)->GetJavaVM(env, &vm);
        lib = (*env)->NewGlobalRef(env, l);
        cb = (*env)->NewGlobalRef(env, c);
    }
    pthread_t t;
    LOCK;
    if (state == 0 && pthread_create(&t, NULL, loop, NULL) == 0) state = 1;
    UNLOCK;
    return 1;
}

/* Pointers are made and read by NativeMozillaCallbacks.wrapXPointer / unwrapXPointer. */
static jobject wrap(JNIEnv *env, const char *kind, jlong v)
{
    char name[48], sig[96];
    if (!cb && !ensure(env)) return NULL;
    snprintf(name, sizeof name, "wrap%sPointer", kind);
    snprintf(sig, sizeof sig, "(J)Lcom/melralix/server/pointer/%sPointer;", kind);
    return call(env, cb, name, sig, v).l;
}

static jlong unwrap(JNIEnv *env, const char *kind, jobject p)
{
    char name[48], sig[96];
    if (!p || (!cb && !ensure(env))) return 0;
    snprintf(name, sizeof name, "unwrap%sPointer", kind);
    snprintf(sig, sizeof sig, "(Lcom/melralix/server/pointer/%sPointer;)J", kind);
    return call(env, cb, name, sig, p).j;
}

static jlong mp(JNIEnv *env, jobject p) { return unwrap(env, "Mozilla", p); }
static jlong doc(JNIEnv *env, jobject d) { return unwrap(env, "Document", d); } /* a document is its browser */
static jlong hp(JNIEnv *env, jobject h) { return unwrap(env, "History", h); }   /* so is a history */

static canvas *find(jlong id) { return id > 0 && id <= nall ? all[id - 1] : NULL; }
static page *cur(canvas *c) { return c && c->index >= 0 ? &c->hist[c->index] : NULL; }

/* ---- pages ---- */

static char *title_of(const char *html, const char *url)
{
    const char *t = html ? strcasestr(html, "<title") : NULL, *e;
    if (t && (t = strchr(t, '>')) && (e = strcasestr(++t, "</title"))) {
        while (t < e && isspace((unsigned char)*t)) t++;
        while (e > t && isspace((unsigned char)e[-1])) e--;
        return strndup(t, e - t);
    }
    return sdup(url);
}

/* The page's text: its source without the tags. */
static char *text_of(const char *html)
{
    char *r = malloc(strlen(html) + 1), *o = r;
    int tag = 0;
    for (; *html; html++) {
        if (*html == '<') tag = 1;
        else if (*html == '>') tag = 0;
        else if (!tag) *o++ = *html;
    }
    *o = 0;
    return r;
}

/* Content of a file: URL; other URLs are not fetched. */
static char *read_url(const char *url)
{
    const char *path = url + 5;
    if (strncmp(url, "file:", 5)) return strdup("");
    if (!strncmp(path, "//", 2)) path += strncmp(path + 2, "localhost", 9) ? 2 : 11;
    FILE *f = fopen(path, "rb");
    char *r = NULL;
    size_t n = 0;
    if (f) {
        char buf[8192];
        for (size_t k; (k = fread(buf, 1, sizeof buf, f)) > 0; n += k) {
            r = realloc(r, n + k + 1);
            memcpy(r + n, buf, k);
        }
        fclose(f);
    }
    if (!r) return strdup("");
    r[n] = 0;
    return r;
}

static char *host_of(const char *url)
{
    const char *h = url ? strstr(url, "://") : NULL;
    return h ? strndup(h + 3, strcspn(h + 3, "/:?#")) : strdup("");
}

static void free_page(page *p) { free(p->url); free(p->title); free(p->html); free(p->charset); }

/* Drops the oldest entries, then forward ones, until keep are left; the current page stays. */
static void trim(canvas *c, int keep)
{
    while (c->count > keep && c->index > 0) {
        free_page(&c->hist[0]);
        memmove(c->hist, c->hist + 1, --c->count * sizeof(page));
        c->index--;
    }
    while (c->count > keep && c->count - 1 > c->index) free_page(&c->hist[--c->count]);
}

static void push(canvas *c, char *url, char *html, char *charset)
{
    while (c->count - 1 > c->index) free_page(&c->hist[--c->count]);
    c->hist = realloc(c->hist, (c->count + 1) * sizeof(page));
    c->hist[c->count] = (page){ url, title_of(html, url), html, charset };
    c->index = c->count++;
    trim(c, c->max);
}

static int registered(canvas *c, const char *url)
{
    char s[64];
    size_t n = strcspn(url, ":");
    if (!c->protocols || !url[n] || n > 60) return 0;
    snprintf(s, sizeof s, " %.*s ", (int)n, url);
    return strstr(c->protocols, s) != NULL;
}

/* ---- items (cookies, prefs, certificates) ---- */

static item **slot(item **l, const char *key)
{
    while (*l && strcmp((*l)->key, key)) l = &(*l)->next;
    return l;
}

static item **cert_slot(JNIEnv *env, jbyteArray a)
{
    jsize n = a ? (*env)->GetArrayLength(env, a) : 0;
    jbyte *b = a ? (*env)->GetByteArrayElements(env, a, NULL) : NULL;
    item **l = &certs;
    while (*l && ((*l)->len != n || memcmp((*l)->data, b, n))) l = &(*l)->next;
    if (b) (*env)->ReleaseByteArrayElements(env, a, b, JNI_ABORT);
    return l;
}

static void put(item **l, const char *key, const char *val, int flag)
{
    item **s = slot(l, key);
    if (!*s) {
        *s = calloc(1, sizeof(item));
        (*s)->key = strdup(key);
    }
    free((*s)->val);
    (*s)->val = sdup(val);
    (*s)->flag = flag;
}

static void drop(item **s)
{
    item *i = *s;
    *s = i->next;
    free(i->key); free(i->val); free(i->data); free(i);
}

static void set_cookie(const char *url, const char *cookie)
{
    char *host = host_of(url), *pair = strndup(cookie, strcspn(cookie, ";")), *key;
    if (asprintf(&key, "%s\t%.*s", host, (int)strcspn(pair, "="), pair) >= 0) {
        put(&cookies, key, pair, 0);
        free(key);
    }
    free(host); free(pair);
}

static char *get_cookie(const char *url)
{
    char *host = host_of(url), *r = NULL;
    size_t n = strlen(host);
    for (item *i = cookies; i; i = i->next) {
        if (strncmp(i->key, host, n) || i->key[n] != '\t') continue;
        char *s;
        if (asprintf(&s, "%s%s%s", r ? r : "", r ? "; " : "", i->val) < 0) break;
        free(r);
        r = s;
    }
    free(host);
    return r;
}

/* ---- the engine thread ---- */

static job *take(int runs_only, int wait)
{
    LOCK;
    for (;;) {
        for (job **s = &queue; *s; s = &(*s)->next) {
            if (!runs_only || (*s)->kind <= J_DOM) {
                job *j = *s;
                *s = j->next;
                UNLOCK;
                return j;
            }
        }
        if (!wait) {
            UNLOCK;
            return NULL;
        }
        pthread_cond_wait(&cv, &mu);
    }
}

/* Hands the job to the engine thread (waiting for it if sync); 0 when there is no engine thread. */
static int post(JNIEnv *env, job *j)
{
    ensure(env);
    LOCK;
    int ok = state == 1;
    if (ok) {
        job **s = &queue;
        while (*s) s = &(*s)->next;
        *s = j;
        pthread_cond_broadcast(&cv);
        while (j->sync && !j->done) pthread_cond_wait(&cv, &mu);
    }
    UNLOCK;
    return ok;
}

static void free_job(job *j) { free(j->url); free(j->html); free(j->charset); free(j); }

static job *new_job(int kind, jlong id, char *url, char *html)
{
    job *j = calloc(1, sizeof(job));
    j->kind = kind; j->id = id; j->url = url; j->html = html;
    return j;
}

static void post_or_drop(JNIEnv *env, job *j) { if (!post(env, j)) free_job(j); }

static void run_task(JNIEnv *env, int kind, jobject t)
{
    if (kind == J_RUN) call(env, cb, "runRunnable", "(Ljava/lang/Runnable;)V", t);
    else call(env, lib, "doDOMTask", "(Lcom/melralix/server/GetDomDoc;)V", t);
}

/* Runs the task on the engine thread, or directly when called there or when there is none. */
static void run_on_engine(JNIEnv *env, int kind, jobject t, int sync)
{
    if (!t || !ensure(env)) return;
    if (is_engine && sync) {
        run_task(env, kind, t);
        return;
    }
    job *j = new_job(kind, 0, NULL, NULL);
    j->obj = (*env)->NewGlobalRef(env, t);
    j->sync = sync;
    if (!post(env, j)) {
        run_task(env, kind, t);
        (*env)->DeleteGlobalRef(env, j->obj);
        free_job(j);
    } else if (sync) free_job(j);
}

/* A page load: the upcalls in the order a load makes them; the page is kept before URL and title are told. */
static void load(JNIEnv *env, job *j)
{
    jobject p = wrap(env, "Mozilla", j->id), ch;
    char *url = NULL, *title, *charset;
    int target = -1, protocol = 0, nag;
    LOCK;
    canvas *c = find(j->id);
    if (c && j->kind == J_GO) {
        if (c->index + j->delta >= 0 && c->index + j->delta < c->count) {
            target = c->index + j->delta;
            url = strdup(c->hist[target].url);
        }
    } else if (c) {
        url = strdup(j->url);
        protocol = j->kind == J_LOAD && !j->html && registered(c, url);
    }
    UNLOCK;
    if (!url) return;
    jstring ju = jstr(env, url);
    if (j->kind == J_DONE && j->delta != 0) {
        call(env, lib, "onNetworkError", "(" MP "I)V", p, 2); /* NetworkEvent.FAILED_CONNECT */
        goto out;
    }
    if (j->kind != J_DONE) {
        if (call(env, lib, "onLoadIntercept", "(" MP STR ")Z", p, ju).z) goto out; /* a listener blocked it */
        call(env, lib, "onBeforeNavigate", "(" MP STR ")V", p, ju);
        call(env, lib, "onHttpHeaders", "(" MP STR STR ")" STR, p, ju, jstr(env, "Accept: text/html,*/*"));
        call(env, lib, "onNetworkStatus", "(" MP "I)V", p, 3); /* NetworkEvent.STATUS_NEGOTIATING */
        call(env, lib, "onDocumentLoad", "(" MP ")V", p); /* the document starts to load */
        call(env, lib, "onProgressChange", "(" MP "II)V", p, 0, 100);
    }
    if (protocol) { /* the protocol's listener answers through protocolOnStart/Data/Stop */
        LOCK;
        if ((c = find(j->id))) {
            free(c->chan); free(c->data);
            c->chan = url; c->data = NULL; c->len = 0;
            url = NULL;
        }
        UNLOCK;
        ch = wrap(env, "Channel", j->id);
        call(env, lib, "onProtocolOpen", "(" MP STR "Lcom/melralix/server/pointer/ChannelPointer;)V", p, ju, ch);
        goto out;
    }
    LOCK;
    if (!(c = find(j->id))) {
        UNLOCK;
        goto out;
    }
    if (target >= 0) c->index = target;
    else push(c, strdup(url), j->html ? strdup(j->html) : read_url(url), strdup(j->charset ? j->charset : "UTF-8"));
    c->selected = 0;
    title = strdup(cur(c)->title);
    charset = strdup(cur(c)->charset);
    nag = !c->nagged;
    c->nagged = 1;
    UNLOCK;
    call(env, lib, "onURLChange", "(" MP STR ")V", p, ju);
    call(env, lib, "onHttpResponse", "(" MP STR "I" STR STR STR "[B)V", p, ju, 200, jstr(env, "text/html"),
         jstr(env, charset), jstr(env, "Content-Type: text/html"), jbytes(env, "OK", 2));
    call(env, lib, "onNetworkStatus", "(" MP "I)V", p, 2); /* NetworkEvent.STATUS_TRANSFERRING */
    call(env, lib, "onTitleChange", "(" MP STR ")V", p, jstr(env, title));
    call(env, lib, "onProgressChange", "(" MP "II)V", p, 100, 100);
    call(env, lib, "onDocumentStop", "(" MP STR STR ")V", p, ju, jstr(env, charset));
    if (nag) call(env, lib, "annoyThePoorOldUser", "(" MP "Z)V", p, JNI_FALSE); /* no licence is valid */
    free(title); free(charset);
out:
    free(url);
}

/* Stopping: a load finishes at once, so the page shown is stopped already; the engine says so (document stop). */
static void stop(JNIEnv *env, job *j)
{
    char *url = NULL, *charset = NULL;
    LOCK;
    page *pg = cur(find(j->id));
    if (pg) {
        url = strdup(pg->url);
        charset = strdup(pg->charset);
    }
    UNLOCK;
    if (url) call(env, lib, "onDocumentStop", "(" MP STR STR ")V", wrap(env, "Mozilla", j->id), jstr(env, url), jstr(env, charset));
    free(url); free(charset);
}

/* A line of text at (x, y), laid out by the font (advances in 1/60 point) and drawn through drawText. */
static void draw_line(JNIEnv *env, jobject dt, jobject font, double x, double y, const char *s)
{
    jstring t = jstr(env, s);
    jsize n = (*env)->GetStringLength(env, t);
    jcharArray chars = (*env)->NewCharArray(env, n);
    const jchar *u = (*env)->GetStringChars(env, t, NULL);
    (*env)->SetCharArrayRegion(env, chars, 0, n, u);
    (*env)->ReleaseStringChars(env, t, u);
    jobject run = call(env, cb, "swingGfxFontLayoutTextRun", "(" FONT DT "[CZD)" RUN, font, dt, chars, JNI_FALSE, 60.0).l;
    if (!run) return;
    jobject codes = call(env, cb, "textRunGetGlyphCodes", "(" RUN ")[I", run).l;
    jobject advances = call(env, cb, "textRunGetAdvances", "(" RUN ")[I", run).l;
    /* the dispatcher takes drawText's first glyph array after the codes as the advances */
    call(env, cb, "drawText", "(" DT FONT "DD" STR "[I[I[I[IZD)D", dt, font, x, y, t, codes, advances, NULL, NULL, JNI_FALSE, 60.0);
}

/* Printing: the bundle gets one page, the title of the page shown and the notice of an unlicensed copy as text. */
static void print_page(JNIEnv *env, job *j)
{
    double g[6] = { 0 }; /* paper width, height, margins left, top, right, bottom */
    char *title = NULL;
    LOCK;
    page *pg = cur(find(j->id));
    if (pg) title = strdup(pg->title);
    UNLOCK;
    if (!title) return;
    call(env, cb, "printBundleBeginDocument", "(" PB STR "II)V", j->obj, jstr(env, title), 1, 1);
    jdoubleArray ga = call(env, cb, "printBundleGetPaperGeometryArrayInPoints", "(" PB ")[D", j->obj).l;
    if (ga) (*env)->GetDoubleArrayRegion(env, ga, 0, 6, g);
    call(env, cb, "printBundleBeginPage", "(" PB ")V", j->obj);
    jobject dt = call(env, cb, "printBundleGetDrawTarget", "(" PB ")" DT, j->obj).l;
    jobject font = call(env, lib, "newSwingGfxFont", "(" STR "IZZZIID" STR "F)" FONT, jstr(env, "Serif"), 0,
                        JNI_FALSE, JNI_FALSE, JNI_TRUE, 400, 0, 12.0, jstr(env, ""), 0.0).l;
    draw_line(env, dt, font, g[2], g[3] + 12, title);
    draw_line(env, dt, font, g[2], g[3] + 30, "This copy of the browser component is not licensed.");
    call(env, cb, "printBundleEndPage", "(" PB ")V", j->obj);
    call(env, cb, "printBundleEndDocument", "(" PB ")V", j->obj);
    free(title);
}

static void run(JNIEnv *env, job *j)
{
    int sync = j->sync;
    (*env)->PushLocalFrame(env, 32);
    if (j->kind <= J_DOM) run_task(env, j->kind, j->obj);
    else if (j->kind == J_NAG) {
        call(env, lib, "annoyThePoorOldUser", "(" MP "Z)V", wrap(env, "Mozilla", j->id), JNI_TRUE);
        print_page(env, j);
    }
    else if (j->kind == J_STOP) stop(env, j);
    else if (j->kind == J_SCRIPT) {
        char *m;
        if (asprintf(&m, "not run, the engine stand-in has no script engine: %s", j->url) >= 0) {
            call(env, lib, "onJavascriptMessage", "(" STR STR STR "III)V", jstr(env, m), jstr(env, ""),
                 jstr(env, "stand-in"), 0, 0, 1);
            free(m);
        }
    } else load(env, j);
    (*env)->PopLocalFrame(env, NULL);
    if (j->obj) (*env)->DeleteGlobalRef(env, j->obj);
    LOCK;
    j->done = 1;
    pthread_cond_broadcast(&cv);
    UNLOCK;
    if (!sync) free_job(j);
}

static void *loop(void *arg)
{
    JNIEnv *env;
    JavaVMAttachArgs a = { JNI_VERSION_1_8, (char *)"engine stand-in", group };
    if ((*vm)->AttachCurrentThreadAsDaemon(vm, (void **)&env, &a) != JNI_OK) return NULL;
    is_engine = 1;
    call(env, lib, "setMozillaThread", "()V");
    job *j;
    while ((j = take(0, 1))->kind != J_QUIT) run(env, j);
    free_job(j);
    call(env, lib, "unsetMozillaThread", "()V");
    (*vm)->DetachCurrentThread(vm);
    return arg;
}

static void post_load(JNIEnv *env, jobject p, int kind, int delta, jstring url, jstring html, jstring charset)
{
    job *j = new_job(kind, mp(env, p), cstr(env, url), cstr(env, html));
    j->delta = delta;
    j->charset = cstr(env, charset);
    if (kind != J_LOAD || j->url) post_or_drop(env, j);
    else free_job(j);
}

/* ---- engine and browsers ---- */

J(jstring, getMozillaVersion)(E, jobject lock, jboolean locked) { return jstr(env, "1.0 (engine stand-in)"); }

J(void, setMozPath)(E, jstring dir, jobject callbackGroup)
{
    if (callbackGroup && !group) group = (*env)->NewGlobalRef(env, callbackGroup);
    ensure(env);
}

J(jobject, spawnSwingMozilla)(E, jobject canvasObject, jobject lock, jboolean locked)
{
    canvas *c = calloc(1, sizeof(canvas));
    c->index = -1; c->max = 50; c->zoom = 1.0;
    LOCK;
    all = realloc(all, (nall + 1) * sizeof(canvas *));
    all[nall++] = c;
    jlong id = nall;
    UNLOCK;
    return wrap(env, "Mozilla", id);
}

J(void, destroyNativeBrowserInstance)(E, jobject p, jobject lock, jboolean locked)
{
    jlong id = mp(env, p);
    LOCK;
    canvas *c = find(id);
    if (c) {
        for (int i = 0; i < c->count; i++) free_page(&c->hist[i]);
        for (int i = 0; i < 5; i++) free(c->colors[i]);
        free(c->hist); free(c->script); free(c->protocols); free(c->chan); free(c->data); free(c);
        all[id - 1] = NULL;
    }
    UNLOCK;
}

J(void, setActivateBrowser)(E, jobject p, jboolean active) {}
J(void, killGTK)(E, jobject lock, jboolean locked) {} /* there is no toolkit to stop */

J(void, shutdownMozilla)(E)
{
    LOCK;
    if (state == 1) {
        job **s = &queue;
        while (*s) s = &(*s)->next;
        *s = new_job(J_QUIT, 0, NULL, NULL);
        pthread_cond_broadcast(&cv);
    }
    state = 2;
    UNLOCK;
}

J(void, processWindowLoop)(E)
{
    for (job *j; is_engine && (j = take(1, 0));) run(env, j); /* tasks queued while the engine thread waits in an upcall */
}

J(jboolean, isLittleEndian)(E) { const int one = 1; return *(const char *)&one == 1; }
J(void, runOnMozillaThread)(E, jobject task) { run_on_engine(env, J_RUN, task, 0); }
J(void, runOnMozillaThreadSynchronously)(E, jobject task, jobject lock, jboolean locked) { run_on_engine(env, J_RUN, task, 1); }
J(void, callDoDOMTask)(E, jobject task, jobject lock, jboolean locked, jboolean openedPopup) { run_on_engine(env, J_DOM, task, 1); }
J(void, preLoadLibraries)(E, jstring directory) {}
J(jint, preloadWindowsActivationContext)(E, jstring manifestPath, jstring directory) { return 0; }
J(void, preloadOsxLibrary)(E, jbyteArray library) {}

/* ---- loading and navigation ---- */

J(void, loadURL)(E, jobject p, jstring url) { post_load(env, p, J_LOAD, 0, url, NULL, NULL); }

/* Its callers (BrowserNativeBridge, LoadUrlWithPostTask) pass the URL third, the post data fourth. */
J(void, loadURLWithPost)(E, jobject p, jint flags, jstring url, jbyteArray postData, jstring headers, jstring referrer)
{
    post_load(env, p, J_LOAD, 0, url, NULL, NULL);
}

J(void, loadHTML)(E, jobject p, jstring html, jstring characterSet, jstring baseUrl)
{
    jstring blank = (*env)->NewStringUTF(env, "about:blank");
    int none = !baseUrl || (*env)->GetStringUTFLength(env, baseUrl) == 0;
    post_load(env, p, J_LOAD, 0, none ? blank : baseUrl, html ? html : (*env)->NewStringUTF(env, ""), characterSet);
}

J(void, stopLoad)(E, jobject p) { post_or_drop(env, new_job(J_STOP, mp(env, p), NULL, NULL)); }
J(void, goBack)(E, jobject p) { post_load(env, p, J_GO, -1, NULL, NULL, NULL); }
J(void, goForward)(E, jobject p) { post_load(env, p, J_GO, 1, NULL, NULL, NULL); }
J(void, reload)(E, jobject p, jint flags) { post_load(env, p, J_GO, 0, NULL, NULL, NULL); }

static jboolean can_go(JNIEnv *env, jobject p, int delta)
{
    jlong id = mp(env, p);
    LOCK;
    canvas *c = find(id);
    jboolean r = c && c->index >= 0 && c->index + delta >= 0 && c->index + delta < c->count;
    UNLOCK;
    return r;
}

J(jboolean, canGoBack)(E, jobject p, jobject lock, jboolean locked) { return can_go(env, p, -1); }
J(jboolean, canGoForward)(E, jobject p, jobject lock, jboolean locked) { return can_go(env, p, 1); }

/* field of the current page: 1 title, 2 source, 3 selected text (all of its text after selectAll) */
static jstring page_str(JNIEnv *env, jlong id, int field)
{
    jstring r = NULL;
    LOCK;
    canvas *c = find(id);
    page *pg = cur(c);
    if (pg && field < 3) r = jstr(env, field == 1 ? pg->title : pg->html);
    else if (pg && c->selected) {
        char *t = text_of(pg->html);
        r = jstr(env, t);
        free(t);
    } else if (field == 3) r = jstr(env, "");
    UNLOCK;
    return r;
}

J(jstring, getTitle)(E, jobject p, jobject lock, jboolean locked) { return page_str(env, mp(env, p), 1); }
J(jstring, getPageSource)(E, jobject p, jobject d) { return page_str(env, mp(env, p), 2); }
J(jstring, getSelectedText)(E, jobject p, jobject lock, jboolean locked) { return page_str(env, mp(env, p), 3); }

/* the page's callers hand the resources' folder, then the page's file */
J(void, saveToFile)(E, jobject p, jstring resourceDir, jstring fileName, jboolean includeResources)
{
    jlong id = mp(env, p);
    char *name = cstr(env, fileName);
    LOCK;
    page *pg = cur(find(id));
    FILE *f = pg && name ? fopen(name, "wb") : NULL;
    if (f) {
        fputs(pg->html, f);
        fclose(f);
    }
    UNLOCK;
    free(name);
}

J(jint, findInPage)(E, jobject p, jstring text, jboolean matchCase, jboolean backwards, jboolean wrapAround, jobject lock, jboolean locked)
{
    jlong id = mp(env, p);
    char *s = cstr(env, text);
    int found = 0;
    LOCK;
    page *pg = cur(find(id));
    if (pg && s) {
        char *t = text_of(pg->html);
        found = (matchCase ? strstr(t, s) : strcasestr(t, s)) != NULL;
        free(t);
    }
    UNLOCK;
    free(s);
    return found;
}

J(void, selectAll)(E, jobject p)
{
    jlong id = mp(env, p);
    LOCK;
    canvas *c = find(id);
    if (c) c->selected = 1;
    UNLOCK;
}

J(void, insertHTML)(E, jobject p, jstring html)
{
    jlong id = mp(env, p);
    char *s = cstr(env, html), *n;
    LOCK;
    page *pg = cur(find(id));
    if (pg && s && asprintf(&n, "%s%s", pg->html, s) >= 0) {
        free(pg->html);
        pg->html = n;
    }
    UNLOCK;
    free(s);
}

J(void, executeScript)(E, jobject p, jstring script)
{
    jlong id = mp(env, p);
    char *s = cstr(env, script);
    LOCK;
    canvas *c = find(id);
    if (c) {
        free(c->script);
        c->script = sdup(s);
    }
    UNLOCK;
    if (s) post_or_drop(env, new_job(J_SCRIPT, id, s, NULL));
}

J(jstring, executeScriptWithResult)(E, jobject p, jstring script, jobject lock, jboolean locked)
{
    Java_com_melralix_server_NativeMozillaLibrary_executeScript(env, cls, p, script);
    return jstr(env, "");
}

J(void, registerProtocol)(E, jobject p, jstring protocol)
{
    jlong id = mp(env, p);
    char *s = cstr(env, protocol), *n;
    LOCK;
    canvas *c = find(id);
    if (c && s && asprintf(&n, "%s %s ", c->protocols ? c->protocols : "", s) >= 0) {
        free(c->protocols);
        c->protocols = n;
    }
    UNLOCK;
    free(s);
}

J(void, protocolOnStart)(E, jobject p, jobject channel, jstring mime) {}

J(void, protocolOnData)(E, jobject p, jobject channel, jbyteArray data)
{
    jlong id = unwrap(env, "Channel", channel);
    jsize n = data ? (*env)->GetArrayLength(env, data) : 0;
    LOCK;
    canvas *c = find(id);
    if (c && c->chan && n > 0) {
        c->data = realloc(c->data, c->len + n + 1);
        (*env)->GetByteArrayRegion(env, data, 0, n, (jbyte *)c->data + c->len);
        c->len += n;
        c->data[c->len] = 0;
    }
    UNLOCK;
}

J(void, protocolOnStop)(E, jobject p, jobject channel, jint status)
{
    jlong id = unwrap(env, "Channel", channel);
    job *j = NULL;
    LOCK;
    canvas *c = find(id);
    if (c && c->chan) {
        j = new_job(J_DONE, id, c->chan, c->data ? c->data : strdup(""));
        j->delta = status;
        c->chan = c->data = NULL;
    }
    UNLOCK;
    if (j) post_or_drop(env, j);
}

J(void, print)(E, jobject p, jobject bundle)
{
    job *j = new_job(J_NAG, mp(env, p), NULL, NULL);
    j->obj = (*env)->NewGlobalRef(env, bundle);
    post_or_drop(env, j);
}
J(void, printPreview)(E, jobject p, jobject previewPointer, jobject bundle) {}

J(jobject, savePageToBufferedImage)(E, jobject p, jboolean wholePage, jboolean withScrollbars, jobject lock, jboolean locked)
{
    jlong id = mp(env, p);
    int w = 1, h = 1;
    LOCK;
    canvas *c = find(id);
    if (c && c->width > 0 && c->height > 0) {
        w = c->width;
        h = c->height;
    }
    UNLOCK;
    jobject bi = call(env, lib, "createBufferedImage", "(III)Ljava/awt/image/BufferedImage;", w, h, 1).l; /* TYPE_INT_RGB */
    if (bi) call(env, lib, "paintToBufferedImage", "(" MP "Ljava/awt/image/BufferedImage;)V", p, bi);
    return bi;
}

/* ---- per-browser settings ---- */

enum { F_W, F_H, F_X, F_Y, F_EDIT, F_POPUP };

static int *ifield(canvas *c, int f)
{
    int *fs[] = { &c->width, &c->height, &c->x, &c->y, &c->editable, &c->popups };
    return fs[f];
}

static void set_int(jlong id, int f, int v)
{
    LOCK;
    canvas *c = find(id);
    if (c) *ifield(c, f) = v;
    UNLOCK;
}

static int get_int(jlong id, int f)
{
    LOCK;
    canvas *c = find(id);
    int v = c ? *ifield(c, f) : 0;
    UNLOCK;
    return v;
}

J(void, setSize)(E, jobject p, jint width, jint height)
{
    jlong id = mp(env, p);
    set_int(id, F_W, width);
    set_int(id, F_H, height);
}

J(void, setPopupParentWindow)(E, jobject p, jboolean modalPopups) { set_int(mp(env, p), F_POPUP, modalPopups); }
J(jboolean, getPopupParentWindow)(E, jobject p, jobject lock, jboolean locked) { return get_int(mp(env, p), F_POPUP) != 0; }
J(void, switchEditingMode)(E, jobject p, jboolean editable) { set_int(mp(env, p), F_EDIT, editable); }
J(jboolean, getHTMLEditingMode)(E, jobject p, jobject lock, jboolean locked) { return get_int(mp(env, p), F_EDIT) != 0; }
J(jint, getScrollBarTotalHeight)(E, jobject p, jobject lock, jboolean locked) { return get_int(mp(env, p), F_H); }
J(jint, getScrollBarCurrentHeight)(E, jobject p, jobject lock, jboolean locked) { return get_int(mp(env, p), F_H); }
J(jint, getScrollBarYPos)(E, jobject p, jobject lock, jboolean locked) { return get_int(mp(env, p), F_Y); }
J(void, scrollToY)(E, jobject p, jint y) { set_int(mp(env, p), F_Y, y); }
J(jint, getScrollBarTotalWidth)(E, jobject p, jobject lock, jboolean locked) { return get_int(mp(env, p), F_W); }
J(jint, getScrollBarCurrentWidth)(E, jobject p, jobject lock, jboolean locked) { return get_int(mp(env, p), F_W); }
J(jint, getScrollBarXPos)(E, jobject p, jobject lock, jboolean locked) { return get_int(mp(env, p), F_X); }
J(void, scrollToX)(E, jobject p, jint x) { set_int(mp(env, p), F_X, x); }
J(void, setShowScrollBars)(E, jobject p, jboolean show) {}

static double zoom(JNIEnv *env, jobject p, double factor, double set)
{
    jlong id = mp(env, p);
    LOCK;
    canvas *c = find(id);
    double z = c ? (c->zoom = set > 0 ? set : c->zoom * factor) : 1.0;
    UNLOCK;
    return z;
}

J(void, textZoom)(E, jobject p, jboolean increase) { zoom(env, p, increase ? 1.1 : 1 / 1.1, 0); }
J(void, setFullZoom)(E, jobject p, jdouble z) { zoom(env, p, 1, z); }
J(jdouble, getFullZoom)(E, jobject p, jobject lock, jboolean locked) { return zoom(env, p, 1, 0); }

J(void, undoOnFocused)(E, jobject p) {}
J(void, redoOnFocused)(E, jobject p) {}
J(jboolean, canDoUndoOnFocused)(E, jobject p, jobject lock, jboolean locked) { return JNI_FALSE; }
J(jboolean, canDoRedoOnFocused)(E, jobject p, jobject lock, jboolean locked) { return JNI_FALSE; }
J(void, copy)(E, jobject p) {}
J(void, cut)(E, jobject p) {}
J(void, paste)(E, jobject p) {}
J(void, enableLoadImages)(E, jobject p, jboolean enable) {}
J(void, enablePlugins)(E, jobject p, jboolean enable) {}
J(void, sendKeyToFocused)(E, jobject p, jint keyCode, jint modifiers) {}
J(void, setWindowlessPluginSmoothScrolling)(E, jobject p, jboolean enable) {}
J(void, setJavascriptEnabled)(E, jboolean enabled) {}
J(void, clearCache)(E) {}
J(void, setProxyAuth)(E, jstring user, jstring password) {}
J(void, doAppletShowDocument)(E, jint instanceId, jstring url, jstring target) {}
J(void, makeImageUrl)(E, jint protocolId, jobject image) {}

/* Registration data is never valid: nothing is kept, and every browser keeps getting the unlicensed notice. */
J(void, setRegistration)(E, jstring name, jstring key) {}

/* ---- cookies, preferences, proxy ---- */

J(jstring, getCookie__Ljava_lang_String_2Ljava_lang_Object_2Z)(E, jstring url, jobject lock, jboolean locked)
{
    char *u = cstr(env, url), *r;
    LOCK;
    r = u ? get_cookie(u) : NULL;
    UNLOCK;
    jstring s = jstr(env, r);
    free(u); free(r);
    return s;
}

J(void, setCookie)(E, jstring url, jstring cookie)
{
    char *u = cstr(env, url), *c = cstr(env, cookie);
    LOCK;
    if (u && c) set_cookie(u, c);
    UNLOCK;
    free(u); free(c);
}

J(void, deleteAllCookies)(E)
{
    LOCK;
    while (cookies) drop(&cookies);
    UNLOCK;
}

J(void, setCookieMode)(E, jint mode) { cookieMode = mode; }
J(jint, getCookieMode)(E, jobject lock, jboolean locked) { return cookieMode; }

static jint set_pref(JNIEnv *env, jstring name, const char *val)
{
    char *n = cstr(env, name);
    LOCK;
    if (n) put(&prefs, n, val, 0);
    UNLOCK;
    free(n);
    return n ? 0 : -1;
}

static char *get_pref(JNIEnv *env, jstring name)
{
    char *n = cstr(env, name), *r = NULL;
    LOCK;
    item **s = n ? slot(&prefs, n) : NULL;
    if (s && *s) r = sdup((*s)->val);
    UNLOCK;
    free(n);
    return r;
}

J(jint, setPrefProperty__Ljava_lang_String_2Z)(E, jstring name, jboolean value) { return set_pref(env, name, value ? "1" : "0"); }

J(jint, setPrefProperty__Ljava_lang_String_2I)(E, jstring name, jint value)
{
    char v[16];
    snprintf(v, sizeof v, "%d", (int)value);
    return set_pref(env, name, v);
}

J(jint, setPrefProperty__Ljava_lang_String_2Ljava_lang_String_2)(E, jstring name, jstring value)
{
    char *v = cstr(env, value);
    jint r = set_pref(env, name, v);
    free(v);
    return r;
}

J(jstring, getStringPref)(E, jstring name, jobject lock, jboolean locked)
{
    char *v = get_pref(env, name);
    jstring r = jstr(env, v);
    free(v);
    return r;
}

J(jint, getIntPref)(E, jstring name, jobject lock, jboolean locked)
{
    char *v = get_pref(env, name);
    jint r = v ? atoi(v) : 0;
    free(v);
    return r;
}

J(jint, getBoolPref)(E, jstring name, jobject lock, jboolean locked)
{
    return Java_com_melralix_server_NativeMozillaLibrary_getIntPref(env, cls, name, lock, locked) != 0;
}

J(jint, setProxySettings)(E, jstring host, jint port, jint type) { return 0; }
J(jint, useProxy)(E, jint proxyType) { return 0; }
J(jint, autoconfigureProxy)(E, jstring url) { return 0; }

J(jint, setProxyBypasses)(E, jstring host)
{
    char *h = cstr(env, host);
    LOCK;
    free(bypasses);
    bypasses = h;
    UNLOCK;
    return 0;
}

J(jstring, getProxyBypasses)(E, jobject lock, jboolean locked)
{
    LOCK;
    jstring r = jstr(env, bypasses);
    UNLOCK;
    return r;
}

/* ---- the document (a browser's current page; there is no DOM) ---- */

J(jobject, getDocument)(E, jobject p, jobject lock, jboolean locked) { return wrap(env, "Document", mp(env, p)); }
J(jstring, getDocTitle)(E, jobject d) { return page_str(env, doc(env, d), 1); }
J(jstring, getDocSelectedText)(E, jobject d, jobject p) { return page_str(env, doc(env, d), 3); }

J(void, putDocTitle)(E, jobject d, jstring title)
{
    jlong id = doc(env, d);
    char *t = cstr(env, title);
    LOCK;
    page *pg = cur(find(id));
    if (pg && t) {
        free(pg->title);
        pg->title = t;
        t = NULL;
    }
    UNLOCK;
    free(t);
}

J(jstring, getCharSet)(E, jobject d)
{
    jlong id = doc(env, d);
    LOCK;
    page *pg = cur(find(id));
    jstring r = jstr(env, pg ? pg->charset : NULL);
    UNLOCK;
    return r;
}

/* what fn makes of the URL of the document's page */
static jstring of_url(JNIEnv *env, jobject d, char *(*fn)(const char *))
{
    jlong id = doc(env, d);
    LOCK;
    page *pg = cur(find(id));
    char *v = pg ? fn(pg->url) : NULL;
    UNLOCK;
    jstring r = jstr(env, v);
    free(v);
    return r;
}

J(jstring, getDomain)(E, jobject d) { return of_url(env, d, host_of); }
J(jstring, getCookie__Lcom_melralix_server_pointer_DocumentPointer_2)(E, jobject d) { return of_url(env, d, get_cookie); }

J(void, putCookie)(E, jobject d, jstring cookie)
{
    jlong id = doc(env, d);
    char *c = cstr(env, cookie);
    LOCK;
    page *pg = cur(find(id));
    if (pg && c) set_cookie(pg->url, c);
    UNLOCK;
    free(c);
}

enum { C_BG, C_ALINK, C_FG, C_LINK, C_VLINK };

static jstring get_color(JNIEnv *env, jobject d, int which)
{
    jlong id = doc(env, d);
    LOCK;
    canvas *c = find(id);
    jstring r = jstr(env, c ? c->colors[which] : NULL);
    UNLOCK;
    return r;
}

static void put_color(JNIEnv *env, jobject d, int which, jstring color)
{
    jlong id = doc(env, d);
    char *s = cstr(env, color);
    LOCK;
    canvas *c = find(id);
    if (c) {
        free(c->colors[which]);
        c->colors[which] = s;
        s = NULL;
    }
    UNLOCK;
    free(s);
}

J(jstring, getBGColor)(E, jobject d) { return get_color(env, d, C_BG); }
J(jstring, getAlinkColor)(E, jobject d) { return get_color(env, d, C_ALINK); }
J(jstring, getFgColour)(E, jobject d) { return get_color(env, d, C_FG); }
J(jstring, getLinkColour)(E, jobject d) { return get_color(env, d, C_LINK); }
J(jstring, getVLinkColour)(E, jobject d) { return get_color(env, d, C_VLINK); }
J(void, putBgColor)(E, jobject d, jstring color) { put_color(env, d, C_BG, color); }
J(void, putAlinkColor)(E, jobject d, jstring color) { put_color(env, d, C_ALINK, color); }
J(void, putFgColour)(E, jobject d, jstring color) { put_color(env, d, C_FG, color); }
J(void, putLinkColour)(E, jobject d, jstring color) { put_color(env, d, C_LINK, color); }
J(void, putVLinkColour)(E, jobject d, jstring color) { put_color(env, d, C_VLINK, color); }
J(jstring, getReferrer)(E, jobject d) { return jstr(env, ""); }
J(void, documentScrollTo)(E, jobject d, jlong x, jlong y)
{
    jlong id = doc(env, d);
    set_int(id, F_X, (int)x);
    set_int(id, F_Y, (int)y);
}
J(void, addScrollBarListener)(E, jobject p, jobject d) {}
J(void, deleteSelectedText)(E, jobject d) {}
J(jboolean, execCommand)(E, jobject d, jstring command, jboolean showUI, jstring value) { return JNI_FALSE; }
J(void, releaseDocumentPointer)(E, jobject d) {}
J(jobjectArray, getChildFrames)(E, jobject d, jclass pointerClass) { return pointerClass ? (*env)->NewObjectArray(env, 0, pointerClass, NULL) : NULL; }

/* Node, node list and range handles are all null handles. */
static jobject node0(JNIEnv *env) { return wrap(env, "Node", 0); }
static jobject list0(JNIEnv *env) { return wrap(env, "NodeList", 0); }
static jobject range0(JNIEnv *env) { return wrap(env, "Range", 0); }

J(jobject, getAll)(E, jobject d) { return list0(env); }
J(jobject, getAnchors)(E, jobject d) { return list0(env); }
J(jobject, getApplets)(E, jobject d) { return list0(env); }
J(jobject, getEmbeds)(E, jobject d) { return list0(env); }
J(jobject, getForms)(E, jobject d) { return list0(env); }
J(jobject, getImages)(E, jobject d) { return list0(env); }
J(jobject, getLinks)(E, jobject d) { return list0(env); }
J(jobject, getActiveElement)(E, jobject p) { return node0(env); }
J(jobject, getBody)(E, jobject d) { return node0(env); }
J(jobject, createElement)(E, jobject d, jstring tagName) { return node0(env); }
J(jobject, getElementFromPoint)(E, jobject p, jobject d, jlong x, jlong y) { return node0(env); }
J(jobject, getElementById)(E, jobject d, jstring id) { return node0(env); }
J(jobject, createRange)(E, jobject d) { return range0(env); }
J(jobject, getSelectionAsRange)(E, jobject d) { return range0(env); }
J(jint, getElementCollectionLength)(E, jobject list) { return 0; }
J(jobject, getElementCollectionItem)(E, jobject list, jint index) { return node0(env); }
J(void, releaseElementCollectionPointer)(E, jobject list) {}
J(jstring, getElementTag)(E, jobject n) { return NULL; }
J(jstring, getElementInnerHTML)(E, jobject n) { return NULL; }
J(jstring, getElementClassName)(E, jobject n) { return NULL; }
J(void, putElementClassName)(E, jobject n, jstring className) {}
J(jstring, getElementID)(E, jobject n) { return NULL; }
J(void, putElementID)(E, jobject n, jstring id) {}
J(jstring, getElementAttribute)(E, jobject n, jstring name) { return NULL; }
J(void, putElementInnerHTML)(E, jobject n, jstring html) {}
J(void, insertElementAdjHTML)(E, jobject n, jstring where, jstring html) {}
J(void, putElementTitle)(E, jobject n, jstring title) {}
J(void, elementClick)(E, jobject n) {}
J(jboolean, elementContains)(E, jobject n, jobject other) { return JNI_FALSE; }
J(jobject, getElementParentElement)(E, jobject n) { return node0(env); }
J(jstring, getElementOuterHTML)(E, jobject n) { return NULL; }
J(void, putElementOuterHTML)(E, jobject n, jstring html) {}
J(void, setElementAttribute)(E, jobject n, jstring name, jstring value) {}
J(jboolean, removeElementAttribute)(E, jobject n, jstring name) { return JNI_FALSE; }
J(jint, getElementOffsetTop)(E, jobject n) { return 0; }
J(jint, getElementOffsetLeft)(E, jobject n) { return 0; }
J(jint, getElementOffsetWidth)(E, jobject n) { return 0; }
J(jint, getElementOffsetHeight)(E, jobject n) { return 0; }
J(jint, getElementSourceIndex)(E, jobject n) { return 0; }
J(jobject, getElementOffsetParent)(E, jobject n) { return node0(env); }
J(jstring, getElementLang)(E, jobject n) { return NULL; }
J(void, putElementLang)(E, jobject n, jstring lang) {}
J(jobject, getElementChildren)(E, jobject n) { return list0(env); }
J(jboolean, isElementTextNode)(E, jobject n) { return JNI_FALSE; }
J(jstring, getElementTextNodeText)(E, jobject n) { return NULL; }
J(jstring, getElementValue)(E, jobject n) { return NULL; }
J(void, setElementValue)(E, jobject n, jstring value) {}
J(void, releaseElementPointer)(E, jobject n) {}
J(jstring, rangeToString)(E, jobject r) { return jstr(env, ""); }
J(jint, getRangeEndOffset)(E, jobject r) { return 0; }
J(jobject, getRangeEndContainer)(E, jobject r) { return node0(env); }
J(jint, getRangeStartOffset)(E, jobject r) { return 0; }
J(jobject, getRangeStartContainer)(E, jobject r) { return node0(env); }
J(void, surroundRangeContents)(E, jobject r, jobject n) {}
J(void, deleteRangeContents)(E, jobject r) {}
J(void, setRangeStart)(E, jobject r, jobject n, jint offset) {}
J(void, setRangeEndAfter)(E, jobject r, jobject n) {}
J(void, setRangeStartBefore)(E, jobject r, jobject n) {}
J(void, setRangeStartAfter)(E, jobject r, jobject n) {}
J(void, setRangeEnd)(E, jobject r, jobject n, jint offset) {}
J(void, setRangeEndBefore)(E, jobject r, jobject n) {}
J(void, collapseRange)(E, jobject r, jboolean toStart) {}
J(jobject, getRangeAncestorContainer)(E, jobject r) { return node0(env); }
J(void, releaseRangePointer)(E, jobject r) {}

J(jobject, createPeerForUserObject)(E, jobject userObject, jobject services) { return NULL; }
J(jobject, getDomNodeFromLegacyNodePointer)(E, jobject n, jobject services) { return NULL; }
J(jobject, getDomDocument)(E, jobject p, jobject services) { return NULL; }
J(void, releaseSupportsPointer)(E, jobject supports) {}

J(void, invokeDomOperation)(E, jobject target, jstring interfaceName, jstring operation, jstring signature, jobjectArray arguments, jobject result)
{
    if (result && (cb || ensure(env)))
        call(env, cb, "domResultHolderSetNoResult", "(Lcom/melralix/server/dom/result/DomResultHolder;)V", result);
}

J(void, findAndHighlight)(E, jobject p, jstring text, jint flags, jint color, jobject bundle, jint maxMatches) {}
J(void, findServiceClearAllMatches)(E, jobject p) {}
J(void, findServiceNextMatch)(E, jobject p, jint direction) {}

/* ---- history ---- */

J(jobject, getHistory)(E, jobject p, jobject lock, jboolean locked) { return wrap(env, "History", mp(env, p)); }
J(void, releaseHistory)(E, jobject h) {}

static void history_trim(JNIEnv *env, jobject h, int keep, int setmax)
{
    jlong id = hp(env, h);
    LOCK;
    canvas *c = find(id);
    if (c && keep >= 0) {
        if (setmax) c->max = keep;
        trim(c, keep);
    }
    UNLOCK;
}

J(void, historySetMaxLength)(E, jobject h, jint maxEntries) { history_trim(env, h, maxEntries, 1); }
J(void, historyClearEntries)(E, jobject h, jint keep) { history_trim(env, h, keep, 0); }

static jint history_int(JNIEnv *env, jobject h, int which)
{
    jlong id = hp(env, h);
    LOCK;
    canvas *c = find(id);
    jint r = !c ? 0 : which == 0 ? c->index : which == 1 ? c->count : c->max;
    UNLOCK;
    return r;
}

J(jint, historyGetIndex)(E, jobject h, jobject lock, jboolean locked) { return history_int(env, h, 0); }
J(jint, historyGetCount)(E, jobject h, jobject lock, jboolean locked) { return history_int(env, h, 1); }
J(jint, historyGetMaxLength)(E, jobject h, jobject lock, jboolean locked) { return history_int(env, h, 2); }

J(jobject, historyGetPageAtIndex)(E, jobject h, jint index, jboolean createIfNeeded, jobject lock, jboolean locked)
{
    jlong id = hp(env, h);
    jstring title = NULL, url = NULL;
    jboolean current = JNI_FALSE;
    LOCK;
    canvas *c = find(id);
    if (c && index >= 0 && index < c->count) {
        title = jstr(env, c->hist[index].title);
        url = jstr(env, c->hist[index].url);
        current = index == c->index;
    }
    UNLOCK;
    if (!url) return NULL;
    return call(env, lib, "createHistoryPage", "(" STR STR "Z)Lcom/melralix/server/HistoryPage;", title, url, current).l;
}

/* ---- certificates ---- */

static void add_cert(JNIEnv *env, jbyteArray a, const char *nickname, int overwrite)
{
    if (!a) return;
    LOCK;
    item **s = nickname ? slot(&certs, nickname) : cert_slot(env, a), *i = *s;
    if (!i || overwrite) {
        if (!i) {
            i = *s = calloc(1, sizeof(item));
            i->key = strdup(nickname ? nickname : "");
        }
        free(i->data);
        i->len = (*env)->GetArrayLength(env, a);
        i->data = malloc(i->len + 1);
        (*env)->GetByteArrayRegion(env, a, 0, i->len, i->data);
    }
    UNLOCK;
}

J(void, importCertificate)(E, jbyteArray certificate, jint certificateType, jboolean allowOverwrite, jstring nickname)
{
    char *n = cstr(env, nickname);
    add_cert(env, certificate, n, allowOverwrite);
    free(n);
}

J(void, importCertificateAuthorityCertificate)(E, jbyteArray certificate) { add_cert(env, certificate, NULL, 0); }
J(void, importPkcs12File)(E, jstring fileName, jstring password) {}

J(jobjectArray, getCertificateNameList)(E, jobject lock, jboolean locked)
{
    jclass s = (*env)->FindClass(env, "java/lang/String");
    LOCK;
    int n = 0;
    for (item *i = certs; i; i = i->next) n += *i->key != 0;
    jobjectArray r = (*env)->NewObjectArray(env, n, s, NULL);
    n = 0;
    for (item *i = certs; i && r; i = i->next)
        if (*i->key) (*env)->SetObjectArrayElement(env, r, n++, jstr(env, i->key));
    UNLOCK;
    return r;
}

J(jbyteArray, getCertificateByName)(E, jstring nickName, jobject lock, jboolean locked)
{
    char *n = cstr(env, nickName);
    LOCK;
    item **s = n ? slot(&certs, n) : NULL;
    jbyteArray r = s && *s ? jbytes(env, (*s)->data, (*s)->len) : NULL;
    UNLOCK;
    free(n);
    return r;
}

J(jobjectArray, getCertificates)(E, jobject lock, jboolean locked)
{
    jclass o = (*env)->FindClass(env, "java/lang/Object");
    LOCK;
    int n = 0;
    for (item *i = certs; i; i = i->next) n++;
    jobjectArray r = (*env)->NewObjectArray(env, n, o, NULL);
    n = 0;
    for (item *i = certs; i && r; i = i->next) (*env)->SetObjectArrayElement(env, r, n++, jbytes(env, i->data, i->len));
    UNLOCK;
    return r;
}

J(void, setCertificateTrust)(E, jbyteArray certificate, jint certificateType, jboolean trusted)
{
    LOCK;
    item **s = cert_slot(env, certificate);
    if (*s) (*s)->flag = trusted;
    UNLOCK;
}

J(jboolean, getCertificateTrust)(E, jbyteArray certificate, jint certificateType, jobject lock, jboolean locked)
{
    LOCK;
    item **s = cert_slot(env, certificate);
    jboolean r = *s && (*s)->flag;
    UNLOCK;
    return r;
}

J(void, deleteCertificate)(E, jbyteArray certificate, jint certificateType)
{
    LOCK;
    item **s = cert_slot(env, certificate);
    if (*s) drop(s);
    UNLOCK;
}

/* ---- windows, plugins, applets, clipboard: nothing is drawn or embedded ---- */

J(jobject, createOSXPluginPort)(E) { return wrap(env, "CocoaView", 0); }
J(void, startSwingWindowPaint)(E, jobject w, jint x, jint y, jint width, jint height, jobject graphics, jobject lock, jobject lock2) {}
J(void, startSwingWindowPaintNow)(E, jobject w, jint x, jint y, jint width, jint height, jobject graphics) {}
J(void, dispatchMouseEvent)(E, jobject w, jint type, jint x, jint y, jint button, jint clickCount, jint modifiers, jboolean overPlugin, jboolean populateChildTree, jboolean populateAccessibility) {}
J(void, dispatchMouseScrollEvent)(E, jobject w, jint type, jint x, jint y, jint deltaX, jint deltaY, jint modifiers, jint scrollType) {}
J(void, dispatchKeyEvent)(E, jobject w, jint type, jint keyCode, jint keyChar, jint modifiers) {}
J(void, dispatchFocusEvent)(E, jobject w, jboolean gained, jboolean temporary) {}
J(void, swingWindowPluginManage)(E, jobject w, jboolean add, jobject plugin, jobject lock, jboolean locked) {}
J(void, swingWindowResize)(E, jobject w, jint x, jint y, jint width, jint height) {}
J(void, swingScrollBarScrollTo)(E, jobject scrollBar, jint position) {}
J(void, shutdownPlugin)(E, jobject port, jobject lock, jboolean locked) {}
J(void, setPluginSize)(E, jobject w, jint x, jint y, jint width, jint height, jint clipX, jint clipY, jint clipWidth, jint clipHeight, jobject lock, jboolean locked) {}
J(jboolean, swingTransferableIsFlavourSupported)(E, jobject t, jstring flavour, jobject lock, jboolean locked) { return JNI_FALSE; }
J(jobject, swingTransferableGetData)(E, jobject t, jstring flavour, jobject lock, jboolean locked) { return NULL; }
J(jobject, appletCallGetMember)(E, jstring source, jint objectId, jint memberId, jobject lock, jboolean locked) { return NULL; }
J(jobject, appletCallCall)(E, jstring methodName, jobjectArray args, jint methodId, jint objectId, jobject lock, jboolean locked) { return NULL; }
J(jobject, appletCallGetWindow)(E, jint objectId, jobject lock, jboolean locked) { return NULL; }
J(void, appletCallSetMember)(E, jstring script, jobject object, jint methodId, jint code) {}
J(jobject, appletCallGetSlot)(E, jint index, jint methodId, jint objectId, jobject lock, jboolean locked) { return NULL; }
J(void, appletCallSetSlot)(E, jint code, jobject value, jint methodId, jint objectId) {}
J(jobject, appletCallEval)(E, jstring name, jint methodId, jint objectId, jobject lock, jboolean locked) { return NULL; }
J(jstring, appletCallToString)(E, jint objectId, jint methodId, jobject lock, jboolean locked) { return NULL; }
J(void, appletCallFinalize)(E, jint methodId, jint objectId) {}

/* ---- applet2: a plug-in instance's calls into its page. No scripts run: nothing to read, call
   or evaluate, and a document an applet shows is not loaded. ---- */

J(jobject, foreignObjectGetProperty)(E, jobject object, jstring name, jint index) { return NULL; }
J(void, foreignObjectSetProperty)(E, jobject object, jstring name, jint index, jobject value) {}
J(jobject, foreignObjectInvoke)(E, jobject object, jstring name, jobjectArray arguments) { return NULL; }
J(jobject, foreignObjectEvaluate)(E, jobject object, jstring script) { return NULL; }
J(void, appletPluginInstanceShowDocument)(E, jobject instance, jstring url, jstring target) {}

/* ---- natives that 004's and 007's classes call ---- */

J(jintArray, browserGetScrollbarInfo)(E, jobject p)
{
    jlong id = mp(env, p);
    jint v[6] = { get_int(id, F_H), get_int(id, F_H), get_int(id, F_Y), get_int(id, F_W), get_int(id, F_W), get_int(id, F_X) };
    jintArray a = (*env)->NewIntArray(env, 6);
    if (a) (*env)->SetIntArrayRegion(env, a, 0, 6, v);
    return a;
}

/* The per-platform key events: like dispatchKeyEvent, nothing receives keys here. dispatchOsxKeyEvent is
   declared twice (two event layouts), hence the long JNI names. */
J(void, dispatchWindowsKeyEvent)(E, jobject w, jchar keyChar, jint keyCode, jint keyMode, jint modifiers, jint message, jlong wParam, jlong lParam) {}
J(void, dispatchXlibKeyEvent)(E, jobject w, jchar keyChar, jint keyCode, jint keyMode, jint modifiers, jint xKeycode, jint state, jlong time) {}
J(void, dispatchOsxKeyEvent__Lcom_melralix_server_pointer_SwingWindowPointer_2CIIIIILjava_lang_String_2Ljava_lang_String_2ZD)(E, jobject w, jchar keyChar, jint keyCode, jint keyMode, jint modifiers, jint osxKeyCode, jint modifierFlags, jstring characters, jstring unmodifiedCharacters, jboolean repeat, jdouble timestamp) {}
J(void, dispatchOsxKeyEvent__Lcom_melralix_server_pointer_SwingWindowPointer_2CIIIIIIJIZ)(E, jobject w, jchar keyChar, jint keyCode, jint keyMode, jint modifiers, jint osxKeyCode, jint osxModifiers, jint charCode, jlong timestamp, jint windowId, jboolean repeat) {}

/* ---- the older calls of 001's tasks (int node pointers). The stand-in keeps no DOM
   nodes or clipboard data for them: nothing to measure or hand out, and every DOM bridge operation
   fails with NOT_SUPPORTED_ERR. ---- */

J(jobject, getNodeBounds)(E, jobject p, jint node, jobject lock, jboolean locked) { return NULL; }
J(jobject, getSwingWindowForNode)(E, jobject p, jint node, jobject lock, jboolean locked) { return NULL; }
J(jobjectArray, swingTransferableGetFlavours)(E, jobject t) { return NULL; }
/* the call's result holder (slot 1) gets no value; the answer is NOT_SUPPORTED_ERR */
J(jint, performDOMOperation)(E, jint operation, jint node, jobjectArray arguments, jobject lock, jboolean locked)
{
    jobject holder = (*env)->GetObjectArrayElement(env, arguments, 1);
    if (holder) {
        jmethodID set = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, holder), "set", "(Ljava/lang/Object;)V");
        if (set) (*env)->CallVoidMethod(env, holder, set, NULL);
        else (*env)->ExceptionClear(env);
    }
    return 9;
}
