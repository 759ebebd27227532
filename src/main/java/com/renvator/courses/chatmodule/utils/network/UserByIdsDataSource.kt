package com.renvator.courses.chatmodule.utils.network

import com.renvator.courses.chatmodule.extensions.observeSingleValueEvent
import com.renvator.courses.chatmodule.model.realms.User
import com.renvator.courses.chatmodule.utils.FireConstants
import com.renvator.courses.chatmodule.utils.RoomHelper
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Users by their ids: the local copy when there is one, else their profile in the realtime
 * database (which is then kept locally). Ids with no profile are left out.
 */
object UserByIdsDataSource {
    fun getUsersByIds(uids: List<String>): Observable<List<User>> {
        // concatMapMaybe looks up one id at a time and keeps the input order. An empty list emits
        // one empty list. If any single read fails, the whole list fails.
        return Observable.fromIterable(uids)
                .concatMapMaybe { uid ->
                    val local = RoomHelper.getInstance().getUser(uid)
                    // A local user is returned without any database read.
                    if (local != null) Maybe.just(local)
                    else FireConstants.usersRef.child(uid).observeSingleValueEvent().filter { it.exists() }.map { snapshot ->
                        User().apply {
                            this.uid = uid
                            userName = snapshot.child("name").getValue(String::class.java)
                            phone = snapshot.child("phone").getValue(String::class.java)
                            photo = snapshot.child("photo").getValue(String::class.java)
                        }.also { RoomHelper.getInstance().saveObjectToRealmMainThread(it) }
                    }
                }
                .toList()
                .toObservable()
    }
}
