/*
 * Kotlin extensions that wrap Firebase Realtime Database reads and writes and Firebase Messaging
 * topic calls as RxJava 2 Maybe, Single and Completable values.
 */
package com.renvator.courses.chatmodule.extensions

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.messaging.FirebaseMessaging
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

fun Query.observeSingleValueEvent(): Maybe<DataSnapshot> = RxFirebaseDatabase.observeSingleValueEvent(this)

fun DatabaseReference.setValueRx(value: Any?): Completable = RxFirebaseDatabase.setValue(this, value)

/**
 * toSingle(false) turns an empty Maybe into false, so the Single yields a value unless the read
 * itself fails.
 */
fun Query.snapshotAtRefExists(): Single<Boolean> = observeSingleValueEvent().map { it.exists() }.toSingle(false)

/**
 * With Runnable::run as the executor, the listener runs on the thread that completes the task. A
 * failed task passes its exception to onError.
 */
fun FirebaseMessaging.subscribeToTopicRx(topic: String): Completable = Completable.create { emitter ->
    subscribeToTopic(topic).addOnCompleteListener(Runnable::run) { task ->
        if (task.isSuccessful) emitter.onComplete() else emitter.onError(task.exception!!)
    }
}

fun FirebaseMessaging.unsubscribeFromTopicRx(topic: String): Completable = Completable.create { emitter ->
    unsubscribeFromTopic(topic).addOnCompleteListener(Runnable::run) { task ->
        if (task.isSuccessful) emitter.onComplete() else emitter.onError(task.exception!!)
    }
}
