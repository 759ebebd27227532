/*
 * Robolectric tests of the chat store behind RoomHelper and the CoreDb database. They cover saving
 * users and messages, building a chat with its unread list and last message, searching, marking as
 * read, editing and deleting. They also check that stored messages are wiped when a second account
 * completes setup. Before each test a new Firebase account is created, and a System.nanoTime
 * suffix keeps each address unused.
 */
package com.renvator.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.FirebaseAuth;
import com.renvator.courses.chatmodule.SetupUserViewModel;
import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.model.constants.MessageType;
import com.renvator.courses.chatmodule.model.realms.Chat;
import com.renvator.courses.chatmodule.model.realms.Message;
import com.renvator.courses.chatmodule.model.realms.User;
import com.renvator.courses.chatmodule.utils.MyApp;
import com.renvator.courses.chatmodule.utils.RoomHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatDataTest {
    private RoomHelper roomHelper;
    private CoreDb coreDb;

    @Before
    public void signInToChat() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("me" + System.nanoTime() + "@chat.example", "secret12");
        roomHelper = RoomHelper.getInstance();
        coreDb = ((MyApp) MyApp.context()).getCoreDb();
    }

    /**
     * Builds a received text message as if the chat partner sent it. fromId equals chatId, the
     * content is "hello " plus the id, and the timestamp is passed as a string.
     */
    static Message incoming(String id, String chatId, String timestamp) {
        Message message = new Message();
        message.setMessageId(id);
        message.setChatId(chatId);
        message.setFromId(chatId);
        message.setType(MessageType.RECEIVED_TEXT);
        message.setContent("hello " + id);
        message.setTimestamp(timestamp);
        return message;
    }

    @Test
    public void savesMessagesChatsAndUnreadCounts() throws InterruptedException {
        User friend = new User();
        friend.setUid("friend");
        friend.setUserName("Friend");
        roomHelper.saveObjectToRealmMainThread(friend);
        // m2 (timestamp 2000) is saved before m1 (timestamp 1000), so save order and timestamp
        // order differ. Each message goes into the store, then through the FCM path that builds
        // the chat, then into the unread list.
        for (String id : new String[]{"m2", "m1"}) {
            Message message = incoming(id, "friend", id.equals("m1") ? "1000" : "2000");
            roomHelper.saveObjectToRealmMainThread(message);
            roomHelper.saveMessageFromFCMMainThread(message, friend, coreDb.chatDao(), coreDb);
            roomHelper.saveUnreadMessageMainThread(id, "friend", coreDb);
        }

        Chat chat = roomHelper.getChat("friend", coreDb.chatDao());
        assertEquals("Friend", chat.getUser().getUserName());
        // Both saves counted as unread. The first unread is m2, the one saved first, while the
        // last message is m1, the one saved last even though its timestamp is lower.
        assertEquals(2, chat.getUnReadCount());
        assertEquals("m2", chat.getFirstUnreadMessageId());
        assertEquals("m1", chat.getLastMessage().getMessageId());
        assertEquals(2, roomHelper.getUnreadMessagesCount(coreDb));
        // The sorted list has m1 first, the message with the smaller timestamp (1000 against
        // 2000).
        assertEquals("m1", coreDb.messageDao().getSortedMessageList("friend").get(0).getMessageId());
        assertEquals(2, roomHelper.getUnReadIncomingMessages("friend").size());
        // "o m2" matches "hello m2" and not "hello m1", so exactly one hit is expected.
        assertEquals(1, roomHelper.searchForMessage("friend", "o m2").size());

        // The unread state is read back only after flushDisk, and then both the count and the
        // unread list must be empty.
        roomHelper.deleteUnReadMessages("friend", coreDb);
        TestSupport.flushDisk();
        assertEquals(0, roomHelper.getChat("friend", coreDb.chatDao()).getUnReadCount());
        assertTrue(roomHelper.getChat("friend", coreDb.chatDao()).getUnreadMessages().isEmpty());

    }

    @Test
    public void anotherUsersSignInWipesTheStore() throws InterruptedException {
        // The first account completes setup under the name First and stores a message with id
        // "old". That message must be gone once the second account has set up.
        SetupUserViewModel setup = new SetupUserViewModel();
        setup.completeSetup(null, "First");
        TestSupport.waitUntil(() -> setup.getCompleteSetupLiveData().getValue() != null);
        roomHelper.saveObjectToRealmMainThread(incoming("old", "friend", "1"));
        assertTrue(roomHelper.isExists("other") && !roomHelper.isExists("old"));

        // A second, new account signs in and completes setup. Setup must report true, the "old"
        // message must no longer be found, and the current uid must map to a user named Second.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("second" + System.nanoTime() + "@chat.example", "secret12");
        SetupUserViewModel second = new SetupUserViewModel();
        second.completeSetup(null, "Second");
        TestSupport.waitUntil(() -> second.getCompleteSetupLiveData().getValue() != null);
        assertTrue(second.getCompleteSetupLiveData().getValue().getFirst());
        assertNull(roomHelper.getMessage("old"));
        assertEquals("Second", roomHelper.getUser(FirebaseAuth.getInstance().getCurrentUser().getUid()).getUserName());
    }

    @Test
    public void firstMessageReadEditAndDeletionAreSaved() throws InterruptedException {
        User pal = new User();
        pal.setUid("pal");
        roomHelper.saveObjectToRealmMainThread(pal);
        // A message in a different chat, with timestamp 500, lets the test check that marking
        // pal's messages as read leaves other chats untouched.
        roomHelper.saveObjectToRealmMainThread(incoming("elsewhere", "other", "500"));
        Message first = incoming("p1", "pal", "1000");
        roomHelper.saveObjectToRealmMainThread(first);
        // The non-main-thread FCM save is started while the latch from holdDisk is still up, and
        // the latch is counted down right after. flushDisk then runs before the chat is read back.
        java.util.concurrent.CountDownLatch hold = TestSupport.holdDisk();
        roomHelper.saveMessageFromFCM(first, pal, coreDb.chatDao(), coreDb);
        hold.countDown();
        roomHelper.saveUnreadMessage("p1", "pal", coreDb);
        TestSupport.flushDisk();
        assertEquals("p1", roomHelper.getChat("pal", coreDb.chatDao()).getLastMessage().getMessageId());

        // The edit is checked directly on the stored message. Marking as read is scoped to pal's
        // chat, so "elsewhere" keeps its stat of 0.
        roomHelper.changeMessageContent("p1", "edited");
        assertEquals("edited", roomHelper.getMessage("p1").getContent());
        roomHelper.setMessagesAsReadLocally("pal", coreDb);
        assertEquals(3, roomHelper.getMessage("p1").getMessageStat());
        assertEquals(0, roomHelper.getMessage("elsewhere").getMessageStat());

        // After setMessageDeleted and a flush, the message can still be read by id with a changed
        // type, and the chat shows no unread messages.
        roomHelper.setMessageDeleted("p1");
        TestSupport.flushDisk();
        assertEquals(31, roomHelper.getMessage("p1").getType());
        assertEquals(0, roomHelper.getChat("pal", coreDb.chatDao()).getUnReadCount());
    }
}
