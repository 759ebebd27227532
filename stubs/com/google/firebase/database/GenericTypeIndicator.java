/*
 * Stand-in for the Firebase Realtime Database's generic type indicator (see FirebaseDatabase):
 * subclassed with the type to read.
 */
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericTypeIndicator<T> {
    Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
