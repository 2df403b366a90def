/* Stand-in for the game's native library libcocos2dcpp.so (the C++ Cocos2d-x game, an engine, not
 * rebuilt here): only ControlSound, which logs the flag it got to Android's log instead of pausing
 * or restarting the sound. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_calraria_babycolor_BabyColor_ControlSound(JNIEnv *env, jclass cls, jint flag)
{
	char line[32];
	snprintf(line, sizeof line, "ControlSound %d", (int) flag);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, line));
}
