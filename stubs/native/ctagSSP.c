/*
 * Stand-in for ctag's native serial-port driver (ctagSSP), whose source the project does not hold:
 * the nine JNI functions that ctag.comm.SimpleSerialPort declares. It talks to no device: each port
 * number behaves as a port with a loopback plug fitted, so the bytes written come back to be read.
 * Everything is sent at once (NdataWaiting is 0) and the baud rate is only kept.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#define PORTS 256
#define SIZE 65536

typedef struct {
	int open, baud, head, count;
	unsigned char buf[SIZE];
} Port;

static Port *ports[PORTS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void fail(JNIEnv *env, const char *msg)
{
	(*env)->ThrowNew(env, (*env)->FindClass(env, "java/io/IOException"), msg);
}

/* The open port of this SimpleSerialPort (its field port), or NULL with an IOException thrown. */
static Port *portOf(JNIEnv *env, jobject self)
{
	jint n = (*env)->GetIntField(env, self, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "port", "I"));
	if (n < 0 || n >= PORTS || ports[n] == NULL || !ports[n]->open) {
		fail(env, "Port not open");
		return NULL;
	}
	return ports[n];
}

JNIEXPORT void JNICALL Java_ctag_comm_SimpleSerialPort_Nopen(JNIEnv *env, jobject self, jint port, jint baud, jstring protocol)
{
	pthread_mutex_lock(&lock);
	if (port < 0 || port >= PORTS)
		fail(env, "No such port");
	else if (ports[port] != NULL && ports[port]->open)
		fail(env, "Port in use");
	else {
		if (ports[port] == NULL)
			ports[port] = calloc(1, sizeof(Port));
		ports[port]->open = 1;
		ports[port]->baud = baud;
		ports[port]->head = ports[port]->count = 0;
	}
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_ctag_comm_SimpleSerialPort_Nclose(JNIEnv *env, jobject self)
{
	pthread_mutex_lock(&lock);
	Port *p = portOf(env, self);
	if (p != NULL)
		p->open = 0;
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_ctag_comm_SimpleSerialPort_NchangeBaud(JNIEnv *env, jobject self, jint baud)
{
	pthread_mutex_lock(&lock);
	Port *p = portOf(env, self);
	if (p != NULL)
		p->baud = baud;
	pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_ctag_comm_SimpleSerialPort_NdataAvailable(JNIEnv *env, jobject self)
{
	pthread_mutex_lock(&lock);
	Port *p = portOf(env, self);
	jint n = p != NULL ? p->count : -1;
	pthread_mutex_unlock(&lock);
	return n;
}

JNIEXPORT jint JNICALL Java_ctag_comm_SimpleSerialPort_NdataWaiting(JNIEnv *env, jobject self)
{
	return 0;
}

JNIEXPORT jstring JNICALL Java_ctag_comm_SimpleSerialPort_NgetVersion(JNIEnv *env, jclass cls)
{
	return (*env)->NewStringUTF(env, "ctagSSP stand-in (loopback) 1.0");
}

JNIEXPORT void JNICALL Java_ctag_comm_SimpleSerialPort_NwriteData(JNIEnv *env, jobject self, jbyteArray out)
{
	jsize len = (*env)->GetArrayLength(env, out);
	jbyte *data = (*env)->GetByteArrayElements(env, out, NULL);
	pthread_mutex_lock(&lock);
	Port *p = portOf(env, self);
	if (p != NULL && p->count + len > SIZE)
		fail(env, "Buffer overrun");
	else if (p != NULL)
		for (jsize i = 0; i < len; i++)
			p->buf[(p->head + p->count++) % SIZE] = (unsigned char)data[i];
	pthread_mutex_unlock(&lock);
	(*env)->ReleaseByteArrayElements(env, out, data, JNI_ABORT);
}

JNIEXPORT jbyte JNICALL Java_ctag_comm_SimpleSerialPort_NreadByte(JNIEnv *env, jobject self)
{
	jbyte b = 0;
	pthread_mutex_lock(&lock);
	Port *p = portOf(env, self);
	if (p != NULL && p->count == 0)
		fail(env, "No data available");
	else if (p != NULL) {
		b = (jbyte)p->buf[p->head];
		p->head = (p->head + 1) % SIZE;
		p->count--;
	}
	pthread_mutex_unlock(&lock);
	return b;
}

JNIEXPORT jbyteArray JNICALL Java_ctag_comm_SimpleSerialPort_NreadAvailableBytes(JNIEnv *env, jobject self)
{
	jbyteArray result = NULL;
	pthread_mutex_lock(&lock);
	Port *p = portOf(env, self);
	if (p != NULL && (result = (*env)->NewByteArray(env, p->count)) != NULL) {
		for (jsize i = 0; i < p->count; i++) {
			jbyte b = (jbyte)p->buf[(p->head + i) % SIZE];
			(*env)->SetByteArrayRegion(env, result, i, 1, &b);
		}
		p->head = (p->head + p->count) % SIZE;
		p->count = 0;
	}
	pthread_mutex_unlock(&lock);
	return result;
}
