/*
 * Reading uid throws a NullPointerException when no Firebase user is signed in.
 */
package com.renvator.courses.chatmodule.utils.network

import com.google.firebase.auth.FirebaseAuth

/**
 * The signed-in Firebase user.
 */
object FireManager {
    @JvmStatic
    val uid: String
        get() = FirebaseAuth.getInstance().currentUser!!.uid
}
