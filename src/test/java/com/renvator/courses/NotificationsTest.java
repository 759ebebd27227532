package com.renvator.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;
import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.model.constants.MessageType;
import com.renvator.courses.chatmodule.model.realms.Chat;
import com.renvator.courses.chatmodule.model.realms.Message;
import com.renvator.courses.chatmodule.receivers.HandleReplyReceiver;
import com.renvator.courses.chatmodule.receivers.MarkAsReadReceiver;
import com.renvator.courses.chatmodule.services.MyFCMService;
import com.renvator.courses.chatmodule.utils.FireConstants;
import com.renvator.courses.chatmodule.utils.MyApp;
import com.renvator.courses.chatmodule.utils.RoomHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private CoreDb coreDb;

    /**
     * Each test signs in a new chat account with a unique email.
     */
    @Before
    public void signInToChat() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("notify" + System.nanoTime() + "@chat.example", "secret12");
        coreDb = ((MyApp) MyApp.context()).getCoreDb();
    }

    @Test
    public void replyFromTheNotificationIsSentInItsChat() throws InterruptedException {
        Intent reply = new Intent(RuntimeEnvironment.getApplication(), HandleReplyReceiver.class)
                .setAction("intent-action-handle-reply").putExtra("uid", "friend").putExtra("extra-chat-id", "friend");
        Bundle results = new Bundle();
        results.putCharSequence("KEY_TEXT_REPLY", "See you at six");
        // The reply text is stored under the same key the receiver reads it from.
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("KEY_TEXT_REPLY").build()}, reply, results);
        new HandleReplyReceiver().onReceive(RuntimeEnvironment.getApplication(), reply);
        // Flushed twice so that disk work queued by the first pass also completes.
        TestSupport.flushDisk();
        TestSupport.flushDisk();

        // One reply gives exactly one message in the friend's chat, sent as text and mirrored in
        // the database.
        List<Message> messages = coreDb.messageDao().getSortedMessageList("friend");
        assertEquals(1, messages.size());
        assertEquals("See you at six", messages.get(0).getContent());
        assertEquals(MessageType.SENT_TEXT, messages.get(0).getType());
        assertEquals(1, messages.get(0).getMessageStat());
        assertNotNull(RoomHelper.getInstance().getChat("friend", coreDb.chatDao()));
        assertEquals("See you at six", FireConstants.messages.child("friend").child(messages.get(0).getMessageId()).child("content").get().getResult().getValue());
    }

    @Test
    public void markAsReadMarksTheChatsIncomingMessagesRead() throws InterruptedException {
        RoomHelper roomHelper = RoomHelper.getInstance();
        Message message = ChatDataTest.incoming("in1", "pal", "100");
        // The message is saved, its chat created and it is counted unread, in that order, before
        // the receiver runs.
        roomHelper.saveObjectToRealmMainThread(message);
        roomHelper.saveChatIfNotExistsMainThread(message, new com.renvator.courses.chatmodule.model.realms.User(), coreDb.chatDao(), coreDb);
        roomHelper.saveUnreadMessageMainThread("in1", "pal", coreDb);

        new MarkAsReadReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(MarkAsReadReceiver.ACTION_MARK_AS_READ).putExtra("extra-chat-id", "pal"));
        TestSupport.flushDisk();
        TestSupport.flushDisk();
        // After mark-as-read, the message's stat is 3 and the chat's unread count is 0.
        assertEquals(3, roomHelper.getMessage("in1").getMessageStat());
        assertEquals(0, roomHelper.getChat("pal", coreDb.chatDao()).getUnReadCount());
    }

    /**
     * Builds a pushed text message from ravi. p1 gets timestamp 1000 and any other id gets 2000,
     * so p1 is the older.
     */
    private static RemoteMessage push(String id, String text) {
        Bundle data = new Bundle();
        data.putString("messageId", id);
        data.putString("chatId", "ravi");
        data.putString("fromId", "ravi");
        data.putString("fromPhone", "+91 98765 43210");
        data.putString("type", String.valueOf(MessageType.RECEIVED_TEXT));
        data.putString("content", text);
        data.putString("timestamp", id.equals("p1") ? "1000" : "2000");
        return new RemoteMessage(data);
    }

    @Test
    public void pushedMessagesAreStoredInTheirChatAsUnread() throws InterruptedException {
        MyFCMService service = Robolectric.buildService(MyFCMService.class).create().get();
        RoomHelper roomHelper = RoomHelper.getInstance();
        // Disk work is held while the first push is handled and released only after
        // onMessageReceived returns. After the flush the chat must still end on p1.
        java.util.concurrent.CountDownLatch hold = TestSupport.holdDisk();
        service.onMessageReceived(push("p1", "Are you coming?"));
        hold.countDown();
        TestSupport.flushDisk();
        assertEquals("p1", roomHelper.getChat("ravi", coreDb.chatDao()).getLastMessage().getMessageId());
        service.onMessageReceived(push("p2", "We start at six"));
        TestSupport.flushDisk();

        Chat chat = roomHelper.getChat("ravi", coreDb.chatDao());
        assertEquals("+91 98765 43210", chat.getUser().getPhone());
        // Both pushes count as unread. p1 stays the first unread while p2 becomes the last
        // message.
        assertEquals(2, chat.getUnReadCount());
        assertEquals("p1", chat.getFirstUnreadMessageId());
        assertEquals("p2", chat.getLastMessage().getMessageId());
        List<Message> messages = roomHelper.getMessages("ravi");
        assertEquals(2, messages.size());
        assertEquals("Are you coming?", roomHelper.getMessage("p1").getContent());
        assertTrue(java.util.Arrays.asList(com.renvator.courses.chatmodule.utils.PermissionsUtil.permissions())
                .contains(android.Manifest.permission.POST_NOTIFICATIONS));
    }
}
