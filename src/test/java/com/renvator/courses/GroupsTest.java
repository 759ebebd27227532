/*
 * Robolectric test of GroupManager against the Realtime Database refs in FireConstants and the
 * local RoomHelper store. It signs in three users and creates a group with the last one as admin,
 * then checks both local and remote state. It fetches the group again under a new sign-in, adds,
 * removes and exits members, and syncs a member known only remotely. Finally it resolves a join
 * link, a ban entry and a missing group.
 */
package com.renvator.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.firebase.auth.FirebaseAuth;
import com.renvator.courses.Utils.Helpers;
import com.renvator.courses.chatmodule.SetupUserViewModel;
import com.renvator.courses.chatmodule.model.realms.User;
import com.renvator.courses.chatmodule.utils.FireConstants;
import com.renvator.courses.chatmodule.utils.MyApp;
import com.renvator.courses.chatmodule.utils.RoomHelper;
import com.renvator.courses.chatmodule.utils.network.GroupManager;
import com.renvator.courses.chatmodule.utils.network.UserByIdsDataSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final GroupManager groups = new GroupManager();

    /**
     * Each call creates and signs in a new Firebase account, writes "+91-" plus the name as
     * userPhone in shared preferences, and completes setup under that name. It then returns the
     * stored user for the now-current uid. Every call replaces the current user, so Admin, signed
     * in last, is current when the group is created.
     */
    private User signIn(String name) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(name + System.nanoTime() + "@chat.example", "secret12");
        RuntimeEnvironment.getApplication().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE).edit()
                .putString("userPhone", "+91-" + name).commit();
        SetupUserViewModel setup = new SetupUserViewModel();
        setup.completeSetup(null, name);
        TestSupport.waitUntil(() -> setup.getCompleteSetupLiveData().getValue() != null);
        return RoomHelper.getInstance().getUser(FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    private static Map<?, ?> members(String groupId) {
        // A missing users node reads as null and becomes an empty map. The test expects true for
        // the admin's uid and false for a plain member.
        Object value = FireConstants.groupsRef.child(groupId).child("users").get().getResult().getValue();
        return value == null ? Collections.emptyMap() : (Map<?, ?>) value;
    }

    @Test
    public void groupLifecycleOverTheRealtimeDatabase() throws Exception {
        // Writes an 8 by 8 PNG and stores its file URL as defaultGroupProfilePhoto, so the default
        // group photo points at a real local file.
        File photo = folder.newFile("group.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FireConstants.mainRef.child("defaultGroupProfilePhoto").setValue("file://" + photo.getPath());
        User member = signIn("Member");
        User other = signIn("Other");
        User admin = signIn("Admin");
        String groupId = "group" + System.nanoTime();

        // The member passed to createNewGroup is the copy fetched back through
        // UserByIdsDataSource, not the object signIn returned.
        User fetchedMember = UserByIdsDataSource.INSTANCE.getUsersByIds(Arrays.asList(member.getUid())).blockingFirst().get(0);
        User group = groups.createNewGroup("Study group", Arrays.asList(fetchedMember), groupId, Arrays.asList(admin)).blockingGet();
        TestSupport.flushDisk();
        // After a flush, the group's messages must include an event built from the admin's name
        // and the member's stored phone: "Admin added +91-Member".
        assertTrue(RoomHelper.getInstance().getMessages(groupId).stream().anyMatch(event -> event.getContent().equals("Admin added +91-Member")));
        assertEquals("Study group", RoomHelper.getInstance().getUser(groupId).getUserName());
        assertTrue(RoomHelper.getInstance().getUser(groupId).isGroupBool());
        assertEquals(Boolean.TRUE, members(groupId).get(admin.getUid()));
        assertEquals(Boolean.FALSE, members(groupId).get(member.getUid()));
        assertEquals("Study group", FireConstants.groupsRef.child(groupId).child("info/name").get().getResult().getValue());
        assertNotNull(RoomHelper.getInstance().getChat(groupId, ((MyApp) MyApp.context()).getCoreDb().chatDao()));
        assertTrue(groups.isGroupExist(groupId).blockingGet());
        assertTrue(groups.isUserPartOfTheGroup(groupId, member.getUid()).blockingGet());
        assertFalse(groups.isUserPartOfTheGroup(groupId, other.getUid()).blockingGet());

        // A fourth account signs in before the refetch, so the group is rebuilt from the database
        // under a different current user. Its name and admin list must still match.
        signIn("Member again");
        User fetched = groups.fetchAndCreateGroup(groupId).blockingFirst();
        assertEquals("Study group", fetched.getUserName());
        assertEquals(Collections.singletonList(admin.getUid()), fetched.getGroup().getAdminsUids());
        // The variant that does not subscribe must emit exactly one group.
        assertEquals(1, groups.fetchAndCreateGroupWithoutSubscribe(groupId).toList().blockingGet().size());

        groups.addParticipant(groupId, new java.util.ArrayList<>(Collections.singletonList(other))).blockingAwait();
        // Admin, member and other make three entries. After other is removed and member exits,
        // only the admin's uid is left.
        assertEquals(3, members(groupId).size());
        groups.removeGroupMember(groupId, other.getUid()).blockingAwait();
        groups.exitGroup(groupId, member.getUid()).blockingAwait();
        assertEquals(Collections.singleton(admin.getUid()), members(groupId).keySet());

        TestSupport.flushDisk();
        // A user written straight to the database and added as a non-admin member is unknown
        // locally. updateGroup must return it as stored in RoomHelper, and after a flush its local
        // name is Stranger.
        FireConstants.usersRef.child("stranger").setValue(Collections.singletonMap("name", "Stranger"));
        FireConstants.groupsRef.child(groupId).child("users").child("stranger").setValue(false);
        assertTrue(groups.updateGroup(groupId, null).blockingFirst().contains(RoomHelper.getInstance().getUser("stranger")));
        TestSupport.flushDisk();
        assertEquals("Stranger", RoomHelper.getInstance().getUser("stranger").getUserName());

        // Links map a link name to a group id, and deletedGroupsUsers marks a uid as banned for
        // one group. Member has no such entry, so it is not banned.
        FireConstants.groupsLinks.child("join-study").setValue(groupId);
        assertEquals(groupId, groups.getGroupIdByGroupLink("join-study").blockingFirst());
        FireConstants.deletedGroupsUsers.child(groupId).child(other.getUid()).setValue(true);
        assertTrue(groups.isUserBannedFromGroup(groupId, other.getUid()).blockingGet());
        assertFalse(groups.isUserBannedFromGroup(groupId, member.getUid()).blockingGet());
        // A group id with no data must report that the group does not exist.
        assertFalse(groups.isGroupExist("no-such-group").blockingGet());
    }
}
