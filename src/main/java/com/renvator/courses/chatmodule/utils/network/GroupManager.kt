/*
 * Reads and writes chat groups in Firebase Realtime Database, where each group under groupsRef has
 * an "info" child and a "users" map whose value true marks an admin. It rebuilds each group on the
 * device as a User record carrying a Group, and saves it through RoomHelper. The fetch methods
 * share one parse step: read the group once, default the info fields, then collect admin ids. They
 * differ in whether they load member profiles, subscribe to the group's messaging topic and import
 * recent events, and all of them end in saveAndCreateNewGroup. createNewGroup writes the remote
 * node first and saves locally only after that write succeeds.
 */
package com.renvator.courses.chatmodule.utils.network

import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ServerValue
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FirebaseStorage
import com.renvator.courses.chatmodule.extensions.observeSingleValueEvent
import com.renvator.courses.chatmodule.extensions.setValueRx
import com.renvator.courses.chatmodule.extensions.snapshotAtRefExists
import com.renvator.courses.chatmodule.extensions.subscribeToTopicRx
import com.renvator.courses.chatmodule.extensions.unsubscribeFromTopicRx
import com.renvator.courses.chatmodule.model.constants.DBConstants
import com.renvator.courses.chatmodule.model.realms.Group
import com.renvator.courses.chatmodule.model.realms.GroupEvent
import com.renvator.courses.chatmodule.model.realms.User
import com.renvator.courses.chatmodule.utils.BitmapUtils
import com.renvator.courses.chatmodule.utils.FireConstants
import com.renvator.courses.chatmodule.utils.MyApp
import com.renvator.courses.chatmodule.utils.RoomHelper
import com.renvator.courses.chatmodule.utils.SharedPreferencesManager
import com.renvator.courses.chatmodule.utils.Util
import durdinapps.rxfirebase2.RxFirebaseDatabase
import durdinapps.rxfirebase2.RxFirebaseStorage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.Date

/**
 * Holds no state of its own; every method builds a new Rx chain, so nothing runs until the caller
 * subscribes.
 */
class GroupManager {

    /**
     * Passes the ids straight through to UserByIdsDataSource and does no admin filtering here, so
     * the caller must already have picked the admin ids.
     */
    fun fetchAdminUsers(usersIds: List<String>): Observable<List<User>> {
        return UserByIdsDataSource.getUsersByIds(usersIds)
    }

    /**
     * fetch only 6 users of group and the group info
     */
    fun fetchGroupPartialInfo(groupId: String): Observable<Pair<User, Int>> {
        // Emits the group as a User paired with the full member count. For example, a group with
        // 25 members yields at most six resolved profiles and the number 25. This group user is
        // only built in memory: it is not saved through RoomHelper, and groupBool and uid are left
        // unset.
        val groupRef = FireConstants.groupsRef.child(groupId)
        return groupRef
                .observeSingleValueEvent()
                .flatMapObservable { snapshot ->
                    val infoSnapshot = snapshot.child("info")
                    val usersSnapshot = snapshot.child("users")

                    // fetching only 6 users of group and infos (photo,name..)
                    val userIds = usersSnapshot.children.take(6).mapNotNull { userSnap -> userSnap.key }

                    // The info and users snapshots ride along in a Triple because the following
                    // map no longer has the group snapshot in scope. Each list emitted by
                    // getUsersByIds produces one output pair.
                    UserByIdsDataSource.getUsersByIds(userIds).map {
                        Triple(it, infoSnapshot, usersSnapshot)
                    }
                }
                .map {
                    val users = it.first
                    val infoSnapshot = it.second
                    val usersSnapshot = it.third

                    // getValue returns null when a field is absent, and these nulls are stored as
                    // they are, unlike the fetchAndCreate variants, which fall back to "".
                    val name = infoSnapshot.child("name").getValue(String::class.java)
                    val photo = infoSnapshot.child("photo").getValue(String::class.java)
                    val createBy = infoSnapshot.child("createdBy").getValue(String::class.java)
                    val usersNum = usersSnapshot.childrenCount.toInt()

                    val groupUser = User().apply {
                        this.userName = name
                        this.photo = photo
                    }
                    groupUser.group = Group().apply {
                        this.groupId = groupId
                        this.createdByNumber = createBy
                        this.users = ArrayList<User>().apply {
                            addAll(users)
                        }
                    }
                    return@map Pair(groupUser, usersNum)
                }
    }

    fun fetchAndCreateGroup(groupId: String): Observable<User> {
        // Full import of one group: a single read, a local save with no member profiles, a topic
        // subscription, and then replay of up to ten recent events into local storage. Emits the
        // saved group user once every step has finished.
        return RxFirebaseDatabase.observeSingleValueEvent(FireConstants.groupsRef.child(groupId))  // observe the group created info and users only once
                .toObservable()
                .flatMap { dataSnapshot ->
                    Util.log("running first flat  .flatMap { snapshot ->->..........")
                    val usersSnapshot = dataSnapshot.child("users")

                    // The ids are only used for their count. The !! assumes every child snapshot
                    // has a key.
                    val userIds = usersSnapshot.children.map { userSnap -> userSnap.key!! }

                    // Observable.just(usersSnapshot) only serves as a carrier, and its value is
                    // replaced at once by the (ids, group snapshot) pair.
                    Observable.just(usersSnapshot).map { Pair(userIds, dataSnapshot) }

                }
                .flatMap {
                    val usersNum = it.first.size

                    val groupSnap = it.second
                    // info
                    val infoSnap = groupSnap.child("info")
                    // users
                    val usersSnap = groupSnap.child("users")

                    // get group's values
                    val name = infoSnap.child("name").value as? String ?: ""
                    // Each info field is read with a safe cast, so a field that is missing or has
                    // the wrong type becomes "", 0 or false instead of failing the stream.
                    val photo = infoSnap.child("photo").value as? String ?: ""
                    val thumbImg = infoSnap.child("thumbImg").value as? String ?: ""
                    val creator = infoSnap.child("createdBy").value as? String ?: ""
                    // Only a value that arrives as a Long is kept; any other numeric type falls
                    // back to 0.
                    val timestamp = infoSnap.child("timestamp").value as? Long ?: 0
                    val onlyAdminsCanPost = infoSnap.child("onlyAdminsCanPost").value as? Boolean
                            ?: false

                    // No member profiles are passed, so the saved group's user list ends up
                    // holding only the signed-in user, which saveAndCreateNewGroup appends. For
                    // example, a group of five members with two true values gives two admin ids
                    // and a one-entry user list.
                    val usersListWithoutAdmins = emptyList<User>()
                    val adminUserIds = arrayListOf<String>()
                    // Only a member whose value is the Boolean true is counted as an admin.
                    usersSnap.children.forEach { user ->
                        (user.value as? Boolean)?.takeIf { it }?.let {
                            // The key is forced non-null because it becomes an admin id.
                            adminUserIds.add(user.key!!)
                        }
                    }

                    Util.log("running Secon  }.map {->..........")

                    // isCreatedByThisUser is false, so no "created" or "add member" events are
                    // written here; events come only from the remote import further down.
                    val groupUser = saveAndCreateNewGroup(groupId, name, thumbImg, photo, usersListWithoutAdmins, adminUserIds, timestamp, creator, onlyAdminsCanPost, false)
                    Observable.just(groupUser)
                }
                .flatMap {
                    // andThen holds back the group user until the topic subscription completes,
                    // and a failed subscription ends the whole stream with that error.
                    FirebaseMessaging.getInstance().subscribeToTopicRx(groupId).andThen(Observable.just(it))
                }
                .flatMap { groupUser ->
                    Util.log("running Map latMap { groupUser ->..........")

                    // limitToLast(10) keeps only the last ten children of the group's event node
                    // in the query's default key order.
                    val groupsEventsQuery = FireConstants.groupsEventsRef.child(groupId).limitToLast(10)
                    // Get in-group events
                    RxFirebaseDatabase.observeSingleValueEvent(groupsEventsQuery)
                            .map { Pair(it, groupUser) }
                            .toObservable()
                }
                .flatMap {
                    val eventsSnapshot = it.first
                    val groupUser = it.second

                    Util.log("running Map..........")
                    // A group with no events skips the loop and still emits the group user.
                    if (eventsSnapshot.exists()) {
                        eventsSnapshot.children.forEach { eventSnap ->
                            eventSnap.getValue(object : GenericTypeIndicator<GroupEvent>() {})?.let {
                                // Imported events whose start and end match are stored as
                                // EVENT_CREATED with the literal string "null" as the end. For
                                // example, an event with start "X" and end "X" becomes a created
                                // event.
                                if (it.contextStart == it.contextEnd) {
                                    it.eventType = GroupEvent.EVENT_CREATED
                                    it.contextEnd = "null"
                                }
                                // Passes the event's own eventId, whereas the events written in
                                // saveAndCreateNewGroup pass null.
                                it.createGroupEvent(groupUser, it.eventId)
                            }
                        }
                    }
                    Observable.just(groupUser)
                }

    }

    fun fetchAndCreateGroupMainActivity(groupId: String): Observable<User> {
        // Performs the same read, save and topic subscription as fetchAndCreateGroup but imports
        // no group events. joinViaGroupLink builds on it.
        return RxFirebaseDatabase.observeSingleValueEvent(FireConstants.groupsRef.child(groupId))  // observe the group created info and users only once
                .toObservable()
                .flatMap { dataSnapshot ->
                    Util.log("running first flat  .flatMap { snapshot ->->..........")
                    val usersSnapshot = dataSnapshot.child("users")

                    val userIds = usersSnapshot.children.map { userSnap -> userSnap.key!! }

                    Observable.just(usersSnapshot).map { Pair(userIds, dataSnapshot) }

                }
                .flatMap {
                    val usersNum = it.first.size

                    val groupSnap = it.second
                    // info
                    val infoSnap = groupSnap.child("info")
                    // users
                    val usersSnap = groupSnap.child("users")

                    // get group's values
                    val name = infoSnap.child("name").value as? String ?: ""
                    val photo = infoSnap.child("photo").value as? String ?: ""
                    val thumbImg = infoSnap.child("thumbImg").value as? String ?: ""
                    val creator = infoSnap.child("createdBy").value as? String ?: ""
                    val timestamp = infoSnap.child("timestamp").value as? Long ?: 0
                    val onlyAdminsCanPost = infoSnap.child("onlyAdminsCanPost").value as? Boolean
                            ?: false

                    val usersListWithoutAdmins = emptyList<User>()
                    val adminUserIds = arrayListOf<String>()
                    usersSnap.children.forEach { user ->
                        (user.value as? Boolean)?.takeIf { it }?.let {
                            adminUserIds.add(user.key!!)
                        }
                    }

                    Util.log("running Secon  }.map {->..........")

                    val groupUser = saveAndCreateNewGroup(groupId, name, thumbImg, photo, usersListWithoutAdmins, adminUserIds, timestamp, creator, onlyAdminsCanPost, false)
                    Observable.just(groupUser)
                }
                .flatMap {
                    // The emitted group user is held back until the subscription completes, and a
                    // failed subscription fails the stream.
                    FirebaseMessaging.getInstance().subscribeToTopicRx(groupId).andThen(Observable.just(it))
                }

    }

    fun fetchAndCreateGroupWithoutSubscribe(groupId: String): Observable<User> {
        // Performs the same steps as fetchAndCreateGroup, including the topic subscription and the
        // import of the last ten events, but the save and the event replay run in plain map steps.
        return RxFirebaseDatabase.observeSingleValueEvent(FireConstants.groupsRef.child(groupId))
                .toObservable()
                .flatMap { dataSnapshot ->
                    val usersSnapshot = dataSnapshot.child("users")

                    val userIds = usersSnapshot.children.map { userSnap -> userSnap.key!! }

                    Observable.just(Pair(userIds, dataSnapshot))
                }
                .map {
                    val usersNum = it.first.size

                    val groupSnap = it.second
                    // info
                    val infoSnap = groupSnap.child("info")
                    // users
                    val usersSnap = groupSnap.child("users")

                    // get group's values
                    val name = infoSnap.child("name").value as? String ?: ""
                    val photo = infoSnap.child("photo").value as? String ?: ""
                    val thumbImg = infoSnap.child("thumbImg").value as? String ?: ""
                    val creator = infoSnap.child("createdBy").value as? String ?: ""
                    val timestamp = infoSnap.child("timestamp").value as? Long ?: 0
                    val onlyAdminsCanPost = infoSnap.child("onlyAdminsCanPost").value as? Boolean
                            ?: false

                    val adminUserIds = arrayListOf<String>()
                    usersSnap.children.forEach { user ->
                        (user.value as? Boolean)?.takeIf { it }?.let {
                            adminUserIds.add(user.key!!)
                        }
                    }

                    // Returns the saved group user directly from map, so exactly one user flows on
                    // for each snapshot read.
                    saveAndCreateNewGroup(groupId, name, thumbImg, photo, emptyList(), adminUserIds, timestamp, creator, onlyAdminsCanPost, false)
                }
                .flatMap {
                    FirebaseMessaging.getInstance().subscribeToTopicRx(groupId).andThen(Observable.just(it))
                }
                .flatMap { groupUser ->
                    val groupsEventsQuery = FireConstants.groupsEventsRef.child(groupId).limitToLast(10)
                    // Get in-group events
                    RxFirebaseDatabase.observeSingleValueEvent(groupsEventsQuery)
                            .toObservable()
                            .map { Pair(it, groupUser) }
                }
                .map {
                    val eventsSnapshot = it.first
                    val groupUser = it.second

                    if (eventsSnapshot.exists()) {
                        eventsSnapshot.children.forEach { eventSnap ->
                            eventSnap.getValue(object : GenericTypeIndicator<GroupEvent>() {})?.let {
                                if (it.contextStart == it.contextEnd) {
                                    it.eventType = GroupEvent.EVENT_CREATED
                                    it.contextEnd = "null"
                                }
                                it.createGroupEvent(groupUser, it.eventId)
                            }
                        }
                    }
                    groupUser
                }
    }

    fun fetchAndCreateGroupBackup(groupId: String): Observable<User> {
        // Differs from fetchAndCreateGroup by resolving every member id through
        // UserByIdsDataSource, so the saved group lists all member profiles plus the signed-in
        // user. Each list emitted by getUsersByIds triggers its own save, subscription and event
        // import.
        return RxFirebaseDatabase.observeSingleValueEvent(FireConstants.groupsRef.child(groupId))
                .toObservable()
                .flatMap { dataSnapshot ->
                    val usersSnapshot = dataSnapshot.child("users")

                    val userIds = usersSnapshot.children.map { userSnap -> userSnap.key!! }

                    // Pairs each resolved user list with the original snapshot so the next step
                    // can still read "info" and "users".
                    UserByIdsDataSource.getUsersByIds(userIds).map { Pair(it, dataSnapshot) }
                }
                .map {
                    val users = it.first

                    val groupSnap = it.second
                    // info
                    val infoSnap = groupSnap.child("info")
                    // users
                    val usersSnap = groupSnap.child("users")

                    // get group's values
                    val name = infoSnap.child("name").value as? String ?: ""
                    val photo = infoSnap.child("photo").value as? String ?: ""
                    val thumbImg = infoSnap.child("thumbImg").value as? String ?: ""
                    val creator = infoSnap.child("createdBy").value as? String ?: ""
                    val timestamp = infoSnap.child("timestamp").value as? Long ?: 0
                    val onlyAdminsCanPost = infoSnap.child("onlyAdminsCanPost").value as? Boolean
                            ?: false

                    val adminUserIds = arrayListOf<String>()
                    usersSnap.children.forEach { user ->
                        (user.value as? Boolean)?.takeIf { it }?.let {
                            adminUserIds.add(user.key!!)
                        }
                    }

                    saveAndCreateNewGroup(groupId, name, thumbImg, photo, users, adminUserIds, timestamp, creator, onlyAdminsCanPost, false)
                }
                .flatMap {
                    FirebaseMessaging.getInstance().subscribeToTopicRx(groupId).andThen(Observable.just(it))
                }
                .flatMap { groupUser ->
                    val groupsEventsQuery = FireConstants.groupsEventsRef.child(groupId).limitToLast(10)
                    // Get in-group events
                    RxFirebaseDatabase.observeSingleValueEvent(groupsEventsQuery)
                            .toObservable()
                            .map { Pair(it, groupUser) }
                }
                .map {
                    val eventsSnapshot = it.first
                    val groupUser = it.second

                    if (eventsSnapshot.exists()) {
                        eventsSnapshot.children.forEach { eventSnap ->
                            eventSnap.getValue(object : GenericTypeIndicator<GroupEvent>() {})?.let {
                                if (it.contextStart == it.contextEnd) {
                                    it.eventType = GroupEvent.EVENT_CREATED
                                    it.contextEnd = "null"
                                }
                                it.createGroupEvent(groupUser, it.eventId)
                            }
                        }
                    }
                    groupUser
                }
    }

    /**
     * Builds the local group record, where the group itself is a User whose group field carries
     * membership and admin data. It saves that record through RoomHelper and, for a group made on
     * this device, writes the creation and member-added events. Every fetch path and
     * createNewGroup funnels through here.
     */
    private fun saveAndCreateNewGroup(groupId: String, groupTitle: String, thumbImg: String, photo: String, users: List<User>, adminUserIds: List<String>, timestamp: Long
                                      , createdByNumber: String
                                      , onlyAdminsCanPost: Boolean
                                      , isCreatedByThisUser: Boolean): User {

        // group composed as a user
        val groupUser = User().apply {
            this.userName = groupTitle
            this.photo = photo
            this.thumbImg = thumbImg
        }

        // building user list
        val ListOfGroupUsersIncludingExAdmins = arrayListOf<User>()

        for (u in users) {
            ListOfGroupUsersIncludingExAdmins.add(u)
        }


        // The signed-in user from SharedPreferencesManager is always appended after the given
        // users, so the list is never empty. For example, three given users produce four entries.
        ListOfGroupUsersIncludingExAdmins.add(SharedPreferencesManager.getCurrentUser())
        groupUser.group = Group().apply {
            // The admin ids are copied into a new list, so later changes to the caller's list do
            // not reach the stored group.
            this.adminsUids = ArrayList<String>().apply {
                addAll(adminUserIds)  //add admin id's
            }

            this.groupId = groupId
            // Every group saved here is marked active, whatever its remote state.
            this.active = true
            this.users = ListOfGroupUsersIncludingExAdmins
            this.timestamp = timestamp
            this.createdByNumber = createdByNumber
            this.onlyAdminsCanPost = onlyAdminsCanPost

        }

        // groupBool and a uid equal to groupId mark this User as a group. updateGroup later finds
        // it with getUser(groupId).
        groupUser.groupBool = true  // set receiver type to group
        groupUser.uid = groupId
        // The record is saved before any event is created, so the events written below are
        // attached to a group that is already stored.
        RoomHelper.getInstance().saveObjectToRealm(groupUser)

        // Only createNewGroup passes true; every fetch path passes false.
        if (isCreatedByThisUser) {
            // save group event `create group` to the db
            val groupEvent = GroupEvent().apply {
                this.contextStart = createdByNumber
                this.eventType = GroupEvent.EVENT_CREATED
            }
            // The creation event carries only the creator in contextStart and passes a null event
            // id.
            groupEvent.createGroupEvent(groupUser, null)

            // save in-group-event `add member` to the db for every other member
            for (user in ListOfGroupUsersIncludingExAdmins) {
                // One "add member" event (EVENT_ADDED) is written for each listed user other than
                // the signed-in one, with the creator in contextStart and the added user's phone in
                // contextEnd.
                if (user.uid != FireManager.uid) {
                    // The event is built from the creator value and the user's phone, with
                    // eventType EVENT_ADDED.
                    val addMemberGroupEvent = GroupEvent().apply {
                        this.contextStart = createdByNumber
                        this.eventType = GroupEvent.EVENT_ADDED
                        this.contextEnd = user.phone
                    }
                    addMemberGroupEvent.createGroupEvent(groupUser, null)
                }
            }
        }
        // The returned User is the same object that was handed to saveObjectToRealm.
        return groupUser

    }

    /**
     * Reads the default group photo URL under mainRef, downloads that image into the cache, and
     * derives a circular thumbnail encoded as a string. It then writes info and users under
     * groupsRef/groupIdCustom and saves the group locally with its creation events. adminUsers
     * must not be empty, because its first entry names the creator.
     */
    fun createNewGroup(groupTitle: String, users: List<User>, groupIdCustom: String, adminUsers: List<User>): Single<User> {

        // The same cache file name is used on every call, so each download overwrites the previous
        // image.
        val groupImgFile = File(MyApp.context().cacheDir, "group-img.png")
        val defaultGroupImRefrence = FireConstants.mainRef.child("defaultGroupProfilePhoto")

        // RxFirebase's observeSingleValueEvent yields a Maybe, which is why the chain later turns
        // into a Single through flatMapSingle.
        return RxFirebaseDatabase.observeSingleValueEvent(defaultGroupImRefrence)
                .flatMap {
                    // The hard cast makes the chain fail if the default photo value is missing or
                    // is not a String.
                    val defaultGroupPhoto = it.value as String
                    val photoStorageRef = FirebaseStorage.getInstance().getReferenceFromUrl(defaultGroupPhoto)

                    // The default photo URL is carried forward next to the download result because
                    // it is stored as the group's photo.
                    RxFirebaseStorage.getFile(photoStorageRef, groupImgFile).toMaybe().map { Pair(it, defaultGroupPhoto) }
                }
                .map {
                    val groupImFile = it.first
                    val defaultGroupPhoto = it.second
                    var map: MutableMap<String, Any> = mutableMapOf()
                    val info: MutableMap<String, Any> = mutableMapOf()

                    // getting thumbImag from group default image
                    val thumb = BitmapUtils.getCircleBitmap(BitmapUtils.convertFileImageToBitmap(groupImgFile.path))


                    val thumbImg: String = BitmapUtils.decodeImageAsPng(thumb)

                    // ServerValue.TIMESTAMP is filled in by the server on write, while the local
                    // copy below uses the device clock through Date().time, so the two timestamps
                    // can differ.
                    info[DBConstants.TIMESTAMP] = ServerValue.TIMESTAMP
                    // The userName of the first admin is stored as createdBy, and an empty
                    // adminUsers list throws here.
                    info["createdBy"] = adminUsers[0].userName
                    info["onlyAdminsCanPost"] = false

                    // The users map comes from User.toAdminsMap built from both lists, and it
                    // becomes the group's "users" node.
                    val usersDict: Map<String, Any> = User.toAdminsMap(users, adminUsers)

                    info["name"] = groupTitle
                    info["photo"] = defaultGroupPhoto
                    info["thumbImg"] = thumbImg

                    map["info"] = info
                    map["users"] = usersDict

                    Triple(defaultGroupPhoto, thumbImg, map)

                }
                .flatMapSingle {
                    val defaultGroupPhoto = it.first
                    val thumbImg = it.second
                    val map = it.third

                    // setValueRx replaces the whole group node with this map. The local save in
                    // the next step only runs after that write succeeds.
                    FireConstants.groupsRef.child(groupIdCustom).setValueRx(map).toSingleDefault(it).map { Pair(defaultGroupPhoto, thumbImg) }
                }
                .flatMap {
                    val defaultGroupPhoto = it.first
                    val thumbImg = it.second

                    val adminUserIds = arrayListOf<String>()

                    // The local admin list is keyed by uid, matching the keys of the remote users
                    // map.
                    adminUsers.forEach { adminUserIds.add(it.uid) }

                    // save group on device database
                    val timestamp = Date().time
                    // Uses the same first-admin name that was written remotely as createdBy.
                    val cratedBy = adminUsers[0].userName

                    // Passes true so the creation event and one "add member" event per other
                    // member are written.
                    val groupUser = saveAndCreateNewGroup(groupIdCustom, groupTitle, thumbImg, defaultGroupPhoto, users, adminUserIds, timestamp,
                            cratedBy, false, true)
                    Single.just(groupUser)
                }
    }


    /**
     * The device unsubscribes from the group topic first, and the user's entry is removed only if
     * that succeeds. Setting the entry to null deletes the key; local group data is not touched
     * here.
     */
    fun exitGroup(groupId: String, uid: String): Completable {
        return FirebaseMessaging.getInstance().unsubscribeFromTopicRx(groupId)
                .andThen(
                        RxFirebaseDatabase.setValue(FireConstants.groupsRef.child(groupId).child("users")
                                .child(uid), null)
                )
    }

    /**
     * The group is imported and subscribed locally first, and then the current user's entry is set
     * to false, which the admin rule reads as a plain member. The write runs once for each group
     * user the fetch emits.
     */
    fun joinViaGroupLink(groupId: String): Completable {
        return fetchAndCreateGroupMainActivity(groupId).flatMapCompletable {
            RxFirebaseDatabase.setValue(FireConstants.groupsRef.child(groupId).child("users")
                    .child(FireManager.uid), false)
        }

    }

    /**
     * Runs fetchAndCreateGroup for its side effects and discards the group user. It completes once
     * the fetch and the inner empty Completables complete, and it passes on any error.
     */
    fun fetchAndCreateGroupWithouMultipl(groupId: String): Completable {
        return fetchAndCreateGroup(groupId).flatMapCompletable {
            Completable.create {
                it.onComplete()
            }
        }

    }


    /**
     * Resolves a link key under groupsLinks to a group id. A missing or non-String value ends the
     * stream with the error "Invalid Group Link".
     */
    fun getGroupIdByGroupLink(groupLink: String): Observable<String> {
        return RxFirebaseDatabase.observeSingleValueEvent(FireConstants.groupsLinks.child(groupLink))
                .toObservable()
                .flatMap {
                    val groupId = it.value as? String
                    if (groupId != null) {
                        Observable.just(groupId)
                    } else {
                        Observable.error(Throwable("Invalid Group Link"))
                    }
                }
    }

    /**
     * Deletes only the remote membership entry; the removed user's topic subscription and local
     * data are left as they are.
     */
    fun removeGroupMember(groupId: String, uidOfUserToRemove: String): Completable {
        return RxFirebaseDatabase.setValue(FireConstants.groupsRef.child(groupId).child("users")
                .child(uidOfUserToRemove), null)
    }

    /**
     * Lists the group ids under groupsByUser for the signed-in uid and runs a full
     * fetchAndCreateGroup for each. merge runs the fetches side by side, and toList emits one list
     * once all of them finish. Zero groups yields an empty list, and one failed fetch fails the
     * whole result.
     */
    fun fetchUserGroups(): Observable<List<User>> {
        return RxFirebaseDatabase.observeSingleValueEvent(FireConstants.groupsByUser.child(FireManager.uid))
                .toObservable()
                .flatMap { usersSnapshot ->

                    val groupsIds = usersSnapshot.children.map { userSnap -> userSnap.key }

                    // The !! assumes every child snapshot has a key, because a null id cannot be
                    // fetched.
                    val obsList = groupsIds.map { fetchAndCreateGroup(it!!) }

                    Observable.merge(obsList).toList().toObservable()
                }
    }

    fun addParticipant(groupId: String, selectedUsers: ArrayList<User>): Completable {

        // Built with false as User.toMap's second argument for the selected users.
        val objectToAdd = User.toMap(selectedUsers, false)

        // updateChildren merges the new entries into "users" and leaves existing members and their
        // admin flags unchanged.
        return RxFirebaseDatabase.updateChildren(FireConstants.groupsRef.child(groupId).child("users"), objectToAdd)
    }

    /**
     * Refreshes a locally stored group from the remote node: it stores the member count, lets
     * RoomHelper apply the info and users snapshots, and optionally records one event. It then
     * fetches profiles for the member ids RoomHelper reports as missing and adds them to the local
     * group. It emits at most those fetched lists and may finish without emitting.
     */
    fun updateGroup(groupId: String, groupEvent: GroupEvent?): Observable<List<User>> {

        return RxFirebaseDatabase.observeSingleValueEvent(FireConstants.groupsRef.child(groupId)).flatMapObservable {
            // info
            val infoSnap = it.child("info")
            // users
            val usersSnap = it.child("users")

            // The member count is stored before the local update, so it changes even if the update
            // below returns null.
            RoomHelper.getInstance().setGroupUsers(groupId, usersSnap.childrenCount)
            Util.log("updateGroupuserleng" + usersSnap.childrenCount)

            // A null result from RoomHelper ends the stream with no emission, and no event is
            // recorded in that case.
            val unfetchedUsers = RoomHelper.getInstance().updateGroup(groupId, infoSnap, usersSnap)
                    ?: return@flatMapObservable Observable.empty<List<User>>()

            if(groupEvent!=null){
                Util.log("groupevent!nullinside updagaegroup")

                // When start and end are the same, the event is stored as EVENT_CREATED with the
                // literal string "null" as its end, the same rule used when importing events.
                val groupEvent1 = if(groupEvent.contextStart == groupEvent.contextEnd){
                    GroupEvent(groupEvent.contextStart, GroupEvent.EVENT_CREATED, "null")
                }else{
                    // Otherwise the event's start, type and end are copied into a new GroupEvent.
                    GroupEvent(groupEvent.contextStart, groupEvent.eventType, groupEvent.contextEnd)
                }
                // If the group is not stored locally, the stream ends empty here, so missing users
                // are not fetched and no event is written.
                val groupUser = RoomHelper.getInstance().getUser(groupId) ?: return@flatMapObservable Observable.empty<List<User>>()
                groupEvent1.createGroupEvent(groupUser, groupEvent1.eventId)

            }


            // When no users are missing, the pending group-creation job is deleted at once.
            // Otherwise it is deleted after the fetched users are added.
            if (unfetchedUsers.isNotEmpty()) {
                Util.log("unfetchedUsers.isNotEmpty(")
                UserByIdsDataSource.getUsersByIds(unfetchedUsers)
            } else {
                Util.log("unfetchedUsers.isNotEmasdfadfsfpty(")
                RoomHelper.getInstance().deletePendingGroupCreationJob(groupId)
                Observable.empty<List<User>>()
            }

        }
                .doOnNext {
                    Util.log("unfetchedUsers.isNotEmpty(" + it.size)
                    // Each fetched user is added one at a time, and deletePendingGroupCreationJob
                    // is called again for each user.
                    it.forEach {
                        RoomHelper.getInstance().addUsersToGroup(groupId, it)
                        RoomHelper.getInstance().deletePendingGroupCreationJob(groupId)
                    }

                }

    }

    fun isUserBannedFromGroup(groupId: String, userId: String): Single<Boolean> {
        // Reports whether a node exists for this user under deletedGroupsUsers for the group.
        return FireConstants.deletedGroupsUsers.child(groupId).child(userId).snapshotAtRefExists()

    }

    fun isUserPartOfTheGroup(groupId: String, userId: String): Single<Boolean> {
        // Reports true for any membership entry, whether its value marks an admin or not.
        return FireConstants.groupsRef.child(groupId).child("users").child(userId).snapshotAtRefExists()
    }

    fun isGroupExist(groupId: String): Single<Boolean> {
        // Reports whether any node exists at the group id under groupsRef.
        return FireConstants.groupsRef.child(groupId).snapshotAtRefExists()
    }


}
