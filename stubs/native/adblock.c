/*
 * Stand-in for the native "adblock" engine behind com.obleren.adblock.jni.ADBlock (libadblock.so,
 * not served). Keeps the user's rules and the enabled subscriptions in memory, saves fetched
 * subscription lists in the directory given to jniInit, and matches URLs in the common ad-block
 * list syntax: "!" comments and "[Adblock...]" headers skipped, element hiding ("##") skipped,
 * "$options" stripped, "@@" exceptions win, "||domain" and "|" anchors, "^" separator, "*" wildcard,
 * a trailing "|" end anchor, plain substrings otherwise (case-insensitive).
 * Build: gcc -shared -fPIC -O2 -I$JAVA_HOME/include -I$JAVA_HOME/include/linux adblock.c -lcurl
 */
#include <jni.h>
#include <ctype.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <curl/curl.h>

typedef struct { char *pat; int exception, domain, start, end; } rule;
typedef struct { rule *v; size_t n, cap; } ruleset;
typedef struct { char *url; ruleset rs; } sub;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char dir[4096];
static ruleset user;
static sub *subs;
static size_t nsubs;
static int enabled;

static void rs_free(ruleset *rs) {
    for (size_t i = 0; i < rs->n; i++) free(rs->v[i].pat);
    free(rs->v);
    memset(rs, 0, sizeof(*rs));
}

/* Parses one line into rs; lines that are no blocking rule are skipped. */
static void add_line(ruleset *rs, char *s, size_t len) {
    while (len && isspace((unsigned char)*s)) { s++; len--; }
    while (len && isspace((unsigned char)s[len - 1])) len--;
    if (!len || *s == '!' || *s == '[') return;
    char *line = strndup(s, len);
    if (strstr(line, "##") || strstr(line, "#@#") || strstr(line, "#?#") || strstr(line, "#$#")) {
        free(line);
        return;
    }
    rule r = {0};
    char *p = line;
    if (!strncmp(p, "@@", 2)) { r.exception = 1; p += 2; }
    char *opt = strrchr(p, '$');
    if (opt) *opt = 0;
    if (!strncmp(p, "||", 2)) { r.domain = 1; p += 2; }
    else if (*p == '|') { r.start = 1; p++; }
    size_t n = strlen(p);
    if (n && p[n - 1] == '|') { r.end = 1; p[--n] = 0; }
    if (!n) { free(line); return; }
    for (char *c = p; *c; c++) *c = (char)tolower((unsigned char)*c);
    r.pat = strdup(p);
    free(line);
    if (rs->n == rs->cap) {
        rs->cap = rs->cap ? rs->cap * 2 : 64;
        rs->v = realloc(rs->v, rs->cap * sizeof(rule));
    }
    rs->v[rs->n++] = r;
}

static void parse(ruleset *rs, char *text) {
    while (*text) {
        char *nl = strchr(text, '\n');
        size_t len = nl ? (size_t)(nl - text) : strlen(text);
        add_line(rs, text, len);
        text += len + (nl ? 1 : 0);
    }
}

static int is_sep(char c) {
    return !(isalnum((unsigned char)c) || c == '_' || c == '-' || c == '.' || c == '%');
}

/* Does pattern p match at the start of s? With end set, s must be used up. */
static int match_at(const char *p, const char *s, int end) {
    for (;;) {
        if (!*p) return !end || !*s;
        if (*p == '*') {
            while (*p == '*') p++;
            if (!*p && !end) return 1;
            for (;; s++) {
                if (match_at(p, s, end)) return 1;
                if (!*s) return 0;
            }
        }
        if (*p == '^') {
            if (*s && !is_sep(*s)) return 0;
            p++;
            if (*s) s++;
            continue;
        }
        if (*p != *s) return 0;
        p++;
        s++;
    }
}

static int rule_match(const rule *r, const char *url) {
    if (r->start) return match_at(r->pat, url, r->end);
    if (r->domain) {
        const char *h = strstr(url, "://");
        h = h ? h + 3 : url;
        size_t hl = strcspn(h, "/:?#");
        for (size_t i = 0; i < hl; i++)
            if ((i == 0 || h[i - 1] == '.') && match_at(r->pat, h + i, r->end)) return 1;
        return 0;
    }
    if (!r->end && !strpbrk(r->pat, "*^")) return strstr(url, r->pat) != NULL;
    for (const char *s = url;; s++) {
        if (match_at(r->pat, s, r->end)) return 1;
        if (!*s) return 0;
    }
}

/* 1 when a rule of the wanted kind (exception or not) in rs matches. */
static int rs_match(const ruleset *rs, const char *url, int exception) {
    for (size_t i = 0; i < rs->n; i++)
        if (rs->v[i].exception == exception && rule_match(&rs->v[i], url)) return 1;
    return 0;
}

static void sub_path(const char *url, char *out, size_t size) {
    uint64_t h = 1469598103934665603ULL;
    for (const unsigned char *c = (const unsigned char *)url; *c; c++) h = (h ^ *c) * 1099511628211ULL;
    snprintf(out, size, "%s/sub_%016llx.txt", dir, (unsigned long long)h);
}

static char *read_file(const char *path) {
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    fseek(f, 0, SEEK_END);
    long n = ftell(f);
    fseek(f, 0, SEEK_SET);
    char *buf = malloc(n + 1);
    size_t got = fread(buf, 1, n, f);
    buf[got] = 0;
    fclose(f);
    return buf;
}

/* Replaces (or adds) the rules of subscription url with those parsed from text. Caller locks. */
static void sub_set(const char *url, char *text) {
    size_t i;
    for (i = 0; i < nsubs && strcmp(subs[i].url, url); i++);
    if (i == nsubs) {
        subs = realloc(subs, (nsubs + 1) * sizeof(sub));
        subs[nsubs].url = strdup(url);
        memset(&subs[nsubs].rs, 0, sizeof(ruleset));
        nsubs++;
    }
    rs_free(&subs[i].rs);
    parse(&subs[i].rs, text);
}

typedef struct { char *data; size_t len; } membuf;

static size_t on_data(char *ptr, size_t size, size_t nmemb, void *userdata) {
    membuf *m = userdata;
    size_t n = size * nmemb;
    m->data = realloc(m->data, m->len + n + 1);
    memcpy(m->data + m->len, ptr, n);
    m->len += n;
    m->data[m->len] = 0;
    return n;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    curl_global_init(CURL_GLOBAL_DEFAULT);
    return JNI_VERSION_1_6;
}

JNIEXPORT void JNICALL Java_com_obleren_adblock_jni_ADBlock_jniInit(JNIEnv *env, jobject self, jstring jdir) {
    const char *d = (*env)->GetStringUTFChars(env, jdir, NULL);
    pthread_mutex_lock(&lock);
    snprintf(dir, sizeof(dir), "%s", d);
    rs_free(&user);
    for (size_t i = 0; i < nsubs; i++) { free(subs[i].url); rs_free(&subs[i].rs); }
    free(subs);
    subs = NULL;
    nsubs = 0;
    enabled = 0;
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, jdir, d);
}

JNIEXPORT void JNICALL Java_com_obleren_adblock_jni_ADBlock_jniEnable(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    enabled = 1;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jboolean JNICALL Java_com_obleren_adblock_jni_ADBlock_jniIsUrlBlock(JNIEnv *env, jobject self, jstring jurl) {
    const char *u = (*env)->GetStringUTFChars(env, jurl, NULL);
    char *url = strdup(u);
    (*env)->ReleaseStringUTFChars(env, jurl, u);
    for (char *c = url; *c; c++) *c = (char)tolower((unsigned char)*c);
    int block = 0;
    pthread_mutex_lock(&lock);
    if (enabled) {
        int except = rs_match(&user, url, 1);
        for (size_t i = 0; i < nsubs && !except; i++) except = rs_match(&subs[i].rs, url, 1);
        if (!except) {
            block = rs_match(&user, url, 0);
            for (size_t i = 0; i < nsubs && !block; i++) block = rs_match(&subs[i].rs, url, 0);
        }
    }
    pthread_mutex_unlock(&lock);
    free(url);
    return block ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_obleren_adblock_jni_ADBlock_jniAddSubscript(JNIEnv *env, jobject self, jstring jurl) {
    const char *url = (*env)->GetStringUTFChars(env, jurl, NULL);
    char path[4200];
    pthread_mutex_lock(&lock);
    sub_path(url, path, sizeof(path));
    char *text = read_file(path);
    sub_set(url, text ? text : "");
    pthread_mutex_unlock(&lock);
    free(text);
    (*env)->ReleaseStringUTFChars(env, jurl, url);
}

JNIEXPORT void JNICALL Java_com_obleren_adblock_jni_ADBlock_jniUpdateSubscript(JNIEnv *env, jobject self, jstring jurl) {
    const char *url = (*env)->GetStringUTFChars(env, jurl, NULL);
    membuf m = {calloc(1, 1), 0};
    long status = 0;
    CURL *curl = curl_easy_init();
    curl_easy_setopt(curl, CURLOPT_URL, url);
    curl_easy_setopt(curl, CURLOPT_FOLLOWLOCATION, 1L);
    curl_easy_setopt(curl, CURLOPT_NOSIGNAL, 1L);
    curl_easy_setopt(curl, CURLOPT_TIMEOUT, 60L);
    curl_easy_setopt(curl, CURLOPT_WRITEFUNCTION, on_data);
    curl_easy_setopt(curl, CURLOPT_WRITEDATA, &m);
    CURLcode rc = curl_easy_perform(curl);
    curl_easy_getinfo(curl, CURLINFO_RESPONSE_CODE, &status);
    curl_easy_cleanup(curl);
    if (rc == CURLE_OK && status == 200) {
        char path[4200], tmp[4300];
        pthread_mutex_lock(&lock);
        sub_path(url, path, sizeof(path));
        snprintf(tmp, sizeof(tmp), "%s.tmp", path);
        FILE *f = fopen(tmp, "wb");
        if (f) {
            fwrite(m.data, 1, m.len, f);
            fclose(f);
            rename(tmp, path);
        }
        sub_set(url, m.data);
        pthread_mutex_unlock(&lock);
    }
    free(m.data);
    (*env)->ReleaseStringUTFChars(env, jurl, url);
}

JNIEXPORT void JNICALL Java_com_obleren_adblock_jni_ADBlock_jniDisableSubscript(JNIEnv *env, jobject self, jstring jurl) {
    const char *url = (*env)->GetStringUTFChars(env, jurl, NULL);
    pthread_mutex_lock(&lock);
    for (size_t i = 0; i < nsubs; i++) {
        if (strcmp(subs[i].url, url)) continue;
        free(subs[i].url);
        rs_free(&subs[i].rs);
        subs[i] = subs[--nsubs];
        break;
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, jurl, url);
}

JNIEXPORT void JNICALL Java_com_obleren_adblock_jni_ADBlock_jniAddFilter(JNIEnv *env, jobject self, jstring jtext) {
    const char *t = (*env)->GetStringUTFChars(env, jtext, NULL);
    char *text = strdup(t);
    (*env)->ReleaseStringUTFChars(env, jtext, t);
    ruleset rs = {0};
    parse(&rs, text);
    free(text);
    pthread_mutex_lock(&lock);
    rs_free(&user);
    user = rs;
    pthread_mutex_unlock(&lock);
}
