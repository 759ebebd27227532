/*
 * Wraps the app's local database (CoreDb) in one helper that stores, finds and updates chats,
 * messages, users, groups, job ids and pending stat rows. Most writes are posted as Runnables to
 * AppExecutor's disk executor, while the methods named MainThread, the list getters and several
 * update helpers run their DAO calls on the caller's thread. Every instance shares the static
 * coreDb, which getInstance reloads from the application on each call and setCoreDub replaces, so
 * whichever of those ran last decides the database all instances use. An incoming message goes
 * through saveMessageFromFCM to saveChatIfNotExists, which creates the chat row when needed and
 * then sets its last message; unread state lives on the Chat row, added by saveUnreadMessage and
 * cleared by deleteUnReadMessages. updateGroup reconciles a stored group with Firebase snapshots
 * in memory.
 */
package com.renvator.courses.chatmodule.utils;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.firebase.database.DataSnapshot;
import com.renvator.courses.chatmodule.db.AppExecutor;
import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.ChatDao;
import com.renvator.courses.chatmodule.events.GroupActiveStateChanged;
import com.renvator.courses.chatmodule.model.constants.MessageType;
import com.renvator.courses.chatmodule.model.realms.Chat;
import com.renvator.courses.chatmodule.model.realms.CurrentUserInfo;
import com.renvator.courses.chatmodule.model.realms.DeletedMessage;
import com.renvator.courses.chatmodule.model.realms.Group;
import com.renvator.courses.chatmodule.model.realms.JobId;
import com.renvator.courses.chatmodule.model.realms.Message;
import com.renvator.courses.chatmodule.model.realms.PendingGroupJob;
import com.renvator.courses.chatmodule.model.realms.TempMessage;
import com.renvator.courses.chatmodule.model.realms.UnUpdatedStat;
import com.renvator.courses.chatmodule.model.realms.UnUpdatedVoiceMessageStat;
import com.renvator.courses.chatmodule.model.realms.User;
import com.renvator.courses.chatmodule.utils.network.FireManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RoomHelper implements HasAndroidInjector {
    /**
     * Static, so one database handle is shared by every RoomHelper; getInstance and setCoreDub
     * both overwrite it for all instances at once.
     */
    static CoreDb coreDb;
    /**
     * Holds only the most recent object built by getInstance; getInstance never returns an earlier
     * one.
     */
    private static RoomHelper instance;
    private static final String TAG = "RoomHelper";

    /**
     * Filled only if something injects this instance; getInstance creates instances with new,
     * which injects nothing.
     */
    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    /**
     * Runs on the disk executor, so it returns before anything is deleted. With delete set, each
     * message's local file is removed before its row, because the rows hold the only record of
     * those paths.
     */
    public void clearChat(final String chatId, final boolean delete) {

        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<Message> messages = coreDb.messageDao().getSortedMessageList(chatId);
                // An empty chat stops here, so neither files nor rows are touched.
                if (messages.isEmpty())
                    return;
                if (delete) {
                    for (Message m : messages) {
                        String filePath = m.getLocalPath();
                        FileUtils.deleteFile(filePath);
                    }
                }
                // All rows of the chat go in one DAO call after the file loop, so files are never
                // left without a reachable path while rows remain.
                coreDb.messageDao().deleteAllByChatID(chatId);

            }
        });
    }

    /**
     * Uses the group row stored under usersRecievedUserID, while clearChat works on
     * recievedUserID; the two ids are passed in separately. A missing user or a user with no group
     * ends the call with no change.
     */
    public void exitGroup(String usersRecievedUserID, CoreDb coreDb, String recievedUserID) {
        // setCoreDub writes the static field, so the passed database becomes the one used by every
        // RoomHelper until the next getInstance call.
        RoomHelper roomHelper = RoomHelper.getInstance().setCoreDub(coreDb);
        User user = roomHelper.getUser(usersRecievedUserID);
        if (user == null || user.getGroup() == null)
            return;
        Group group = user.getGroup();
        // These three changes touch only the in-memory Group object; the stored row is changed
        // only by updateGroupByID below.
        group.setActive(false);
        group.getAdminsUids().clear();
        List<User> users = group.getUsers();
        User currentUser = SharedPreferencesManager.getCurrentUser();
        // contains and remove rely on User.equals to find the current user among the group's
        // users.
        if (users.contains(currentUser)) {
            users.remove(currentUser);
            // The lambda captures currentUser, which the enclosing method no longer changes after
            // this point, so the delete uses the uid read here.
            AppExecutor.getInstance().diskIO().execute(() -> coreDb.userDao().deleteUserByID(currentUser.getUid()));
        }

        // Both steps share one Runnable so the chat is cleared before the group row is marked
        // inactive, in that order on the disk thread.
        Runnable runnable = () -> {
            roomHelper.clearChat(recievedUserID, true);
            coreDb.userDao().updateGroupByID(group.getGroupId(), false);
        };

        AppExecutor.getInstance().diskIO().execute(runnable);


    }

    /**
     * Assigns the static field through this, so the change is seen by every instance; returns this
     * so calls can be chained as exitGroup does.
     */
    public RoomHelper setCoreDub(CoreDb coreDb) {
        this.coreDb = coreDb;
        return this;
    }

    /**
     * Each call reloads coreDb from MyApp and builds a fresh RoomHelper, so any database set
     * earlier through setCoreDub is replaced here.
     */
    public static RoomHelper getInstance() {
        coreDb = ((MyApp) MyApp.context()).getCoreDb();
        instance = new RoomHelper();
        return instance;
    }

    /**
     * Inserts on the calling thread, choosing the DAO by the object's runtime class; an object of
     * a type not listed here is ignored with no error.
     */
    public void saveObjectToRealmMainThread(Object object) {
        if (object instanceof CurrentUserInfo)
            coreDb.currentUserInfoDao().insert((CurrentUserInfo) object);
        else if (object instanceof PendingGroupJob)
            coreDb.pendingGroupJobeDao().insert((PendingGroupJob) object);
        else if (object instanceof TempMessage)
            coreDb.tempMessageDao().insert((TempMessage) object);
        else if (object instanceof User)
            coreDb.userDao().insert((User) object);
        else if (object instanceof Message) {
            // Only the Message branch logs; the other branches insert silently.
            coreDb.messageDao().insert((Message) object);
            Log.d(TAG, "run: new Message inserted FROm room helper");
        } else if (object instanceof DeletedMessage)
            coreDb.deletedMessageDao().insert((DeletedMessage) object);
        else if (object instanceof Chat)
            coreDb.chatDao().insert((Chat) object);
    }

    /**
     * Same type dispatch as saveObjectToRealmMainThread, but posted to the disk executor, so the
     * row may not exist yet when this returns.
     */
    public void saveObjectToRealm(Object object) {

        // The Runnable reads the static coreDb when it runs, not when it is created, so a later
        // getInstance or setCoreDub call can change which database receives the row.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (object instanceof CurrentUserInfo)
                    coreDb.currentUserInfoDao().insert((CurrentUserInfo) object);
                else if (object instanceof PendingGroupJob)
                    coreDb.pendingGroupJobeDao().insert((PendingGroupJob) object);
                else if (object instanceof TempMessage)
                    coreDb.tempMessageDao().insert((TempMessage) object);
                else if (object instanceof User)
                    coreDb.userDao().insert((User) object);
                else if (object instanceof Message) {
                    coreDb.messageDao().insert((Message) object);
                    Log.d(TAG, "run: new Message inserted FROm room helper");
                } else if (object instanceof DeletedMessage)
                    coreDb.deletedMessageDao().insert((DeletedMessage) object);
                else if (object instanceof Chat)
                    coreDb.chatDao().insert((Chat) object);
            }
        };

        AppExecutor.getInstance().diskIO().execute(runnable);
    }

    /**
     * Unlike saveObjectToRealm, the Runnable uses the coreDb passed in, not the static field, so
     * the row goes into that database.
     */
    public void saveUser(Object object, CoreDb coreDb) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (object instanceof CurrentUserInfo)
                    coreDb.currentUserInfoDao().insert((CurrentUserInfo) object);
                else if (object instanceof PendingGroupJob)
                    coreDb.pendingGroupJobeDao().insert((PendingGroupJob) object);
                else if (object instanceof TempMessage)
                    coreDb.tempMessageDao().insert((TempMessage) object);
                else if (object instanceof User)
                    coreDb.userDao().insert((User) object);
                else if (object instanceof Message) {
                    coreDb.messageDao().insert((Message) object);
                    Log.d(TAG, "run: new Message inserted FROm room helper");
                } else if (object instanceof DeletedMessage)
                    coreDb.deletedMessageDao().insert((DeletedMessage) object);
                else if (object instanceof Chat)
                    coreDb.chatDao().insert((Chat) object);
            }
        };

        AppExecutor.getInstance().diskIO().execute(runnable);
    }


    /**
     * Runs on the disk executor; a message not found or already at the wanted stat causes no
     * write.
     */
    public void updateMessageStatLocally(String messageID, int messageStat) {
        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Message m = getMessage(messageID);
                if (m == null)
                    return;
                // Skipping an equal stat avoids an update, which would otherwise notify any
                // observers of the row for no change.
                if (m.getMessageStat() == messageStat)
                    return;
                m.setMessageStat(messageStat);
                coreDb.messageDao().update(m);
            }
        });
    }

    /**
     * This and the getters below query on the calling thread and pass their fixed arguments
     * straight to the DAO query.
     */
    public List<Message> getUnreadAndUnDeliveredSentMessages(String chatId, String sender_uid) {
        return coreDb.messageDao().getUnreadAndUnDeliveredSentMessages(chatId, sender_uid, 1, 2);
    }

    public List<Message> getUnReadIncomingMessages(String chatId) {
        return coreDb.messageDao().getUnReadIncomingMessages(chatId, FireManager.getUid(), 3);

    }

    public List<Message> getUnReadVoiceMessages(String chatId) {
        return coreDb.messageDao().getUnReadVoiceMessages(chatId, MessageType.RECEIVED_VOICE_MESSAGE, false);
    }

    public List<Message> getPendingMessages() {
        return coreDb.messageDao().getPendingMessages(MessageType.GROUP_EVENT, 0, 4);
    }

    public List<Message> getUnProcessedNetworkRequests() {
        return coreDb.messageDao().getUnProcessedNetworkRequests(1);
    }


    /**
     * Returns LiveData, so the query result is delivered to observers rather than computed on the
     * calling thread here.
     */
    public LiveData<List<Message>> getObservableList(String chatId) {
        return coreDb.messageDao().getObservableList(3, chatId);

    }

    /**
     * Runs on the calling thread and updates each row the lookup returns for this id, so every
     * copy keyed by it gets the same stat.
     */
    public void updateDownloadUploadStat(final String messageId, final int downloadStat) {
        for (Message m : getMessagesForAudio(messageId)) {
            // Only a downloadStat of 2 also changes messageStat, setting it to 1; any other value
            // leaves messageStat as stored.
            if (downloadStat == 2)
                m.setMessageStat(1);
            m.setDownloadUploadStat(downloadStat);
            coreDb.messageDao().update(m);
        }
    }


    /**
     * Despite the name, it only queries rows by message id through
     * getMessagesForDownloadUploadState; no audio filter is applied here.
     */
    public List<Message> getMessagesForAudio(String messageID) {
        return coreDb.messageDao().getMessagesForDownloadUploadState(messageID);
    }


    /**
     * Like updateDownloadUploadStat but never touches messageStat or the local path.
     */
    public void changeDownloadOrUploadStat(String messageID, int stat) {
        for (Message m : getMessagesForAudio(messageID)) {
            m.setDownloadUploadStat(stat);
            coreDb.messageDao().update(m);
        }
    }

    /**
     * Same as the two-argument form, but also stores localPath on every matching row, so all
     * copies point at one file.
     */
    public void updateDownloadUploadStat(String msgId, int downloadStat, String localPath) {
        for (Message m : getMessagesForAudio(msgId)) {
            if (downloadStat == 2)
                m.setMessageStat(1);
            m.setDownloadUploadStat(downloadStat);
            m.setLocalPath(localPath);
            coreDb.messageDao().update(m);

        }
    }

    /**
     * The seen flag only moves from false to true here; a missing message or one already seen
     * causes no write.
     */
    public void updateVoiceMessageStatLocally(String messageID) {
        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Message m = getMessage(messageID);
                if (m == null)
                    return;
                if (m.isVoiceMessageSeen())
                    return;
                m.setVoiceMessageSeen(true);
                coreDb.messageDao().update(m);
            }
        });
    }

    /**
     * Same as the one-argument form, but the lookup is narrowed to chatId; a null chatId falls
     * back to the id-only lookup in getMessage.
     */
    public void updateVoiceMessageStatLocally(String messageID, String chatId) {
        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Message m = getMessage(messageID, chatId);
                if (m == null)
                    return;
                if (m.isVoiceMessageSeen())
                    return;
                m.setVoiceMessageSeen(true);
                coreDb.messageDao().update(m);
            }
        });
    }

    /**
     * Returns without doing anything when the chat is not stored. Otherwise the chat's incoming
     * messages are saved as read.
     */
    public void setMessagesAsReadLocally(String chatId, CoreDb coreDb) {

        // The chat is looked up through the passed coreDb, while the messages below are read and
        // written through the static coreDb.
        Chat chat = getChat(chatId, coreDb.chatDao());
        if (chat == null)
            return;

        // Runs on the calling thread; each returned message gets stat 3 and is written back one
        // row at a time.
        for (Message m : RoomHelper.coreDb.messageDao().setMessagesAsReadLocally(chatId, FireManager.getUid(), MessageType.GROUP_EVENT, 3)) {

            m.setMessageStat(3);
            RoomHelper.coreDb.messageDao().update(m);
        }

    }

    /**
     * Disk-executor form keyed by message and chat id; equal stat or missing message means no
     * write.
     */
    public void updateMessageStatLocally(final String messageID, final String chatId, int messageStat) {

        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Message m = getMessage(messageID, chatId);
                if (m == null)
                    return;
                if (m.getMessageStat() == messageStat)
                    return;
                m.setMessageStat(messageStat);
                coreDb.messageDao().update(m);

            }
        });
    }

    /**
     * Looks the chat up and inserts it on the calling thread, so the saveLastMessageForChat call
     * below finds it.
     */
    public void saveChatIfNotExists(Message message, User user, ChatDao chatDao, CoreDb coreDb) {
        // isChatStored checks through the static coreDb, while the insert below uses the passed
        // chatDao.
        String chatId = message.getChatId();
        if (!isChatStored(chatId)) {
            Chat chat = new Chat();
            chat.setChatId(chatId);
            chat.setUser(user);
            chat.setNotificationId(generateNotificationId());
            // A new chat's timestamp is the current time in epoch milliseconds stored as a string;
            // saveLastMessageForChat then overwrites it with the message's timestamp.
            chat.setLastMessageTimestamp(String.valueOf(new Date().getTime()));
            saveChatMainThread(chatDao, chat);
        }
        // Runs whether or not the chat was just created, so an existing chat also gets this
        // message as its last message.
        saveLastMessageForChat(chatId, message, chatDao, coreDb);
    }

    /**
     * Same as saveChatIfNotExists but the last-message save is also synchronous, so the chat row
     * is fully written when this returns.
     */
    public void saveChatIfNotExistsMainThread(Message message, User user, ChatDao chatDao, CoreDb coreDb) {
        String chatId = message.getChatId();
        if (!isChatStored(chatId)) {
            Chat chat = new Chat();
            chat.setChatId(chatId);
            chat.setUser(user);
            chat.setNotificationId(generateNotificationId());
            chat.setLastMessageTimestamp(String.valueOf(new Date().getTime()));
            chatDao.insert(chat);
        }
        saveLastMessageForChatMainThread(chatId, message, chatDao, coreDb);
    }

    /**
     * Inserts on the calling thread; the rest of this class uses it where a later read in the same
     * call must already see the chat.
     */
    private void saveChatMainThread(ChatDao chatDao, Chat chat) {
        chatDao.insert(chat);
    }

    /**
     * Inserts later on the disk executor; a read made right after this call may still find the old
     * row.
     */
    private void saveChat(ChatDao chatDao, Chat chat) {
        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                chatDao.insert(chat);
            }
        });
    }

    /**
     * Used for a sender with no known User row. It creates a placeholder user whose uid is the
     * chat id. The user is inserted on a disk task and the chat on the calling thread, so the
     * last message finds the chat.
     */
    public void saveChatIfNotExists(Context context, Message message, String sender_phone, ChatDao chatDao, CoreDb coreDb) {

        String chatId = message.getChatId();
        if (!isChatStored(chatId)) {
            Chat chat = new Chat();
            chat.setChatId(chatId);
            User user = new User();
            user.setPhone(sender_phone);
            user.setUserName("User Name");
            user.setStoredInContacts(false);
            // The placeholder user's uid is the chat id, so the chat and its user share one key.
            user.setUid(chatId);
            chat.setUser(user);
            chat.setNotificationId(generateNotificationId());
            chat.setLastMessageTimestamp(String.valueOf(new Date().getTime()));
            // saveUser posts its insert to the disk executor, so the user row may land after the
            // chat row inserted on the next line.
            saveUser(user, coreDb);
            saveChatMainThread(chatDao, chat);
        }
        // Always runs, so an existing chat also gets its last message updated.
        saveLastMessageForChat(chatId, message, chatDao, coreDb);

    }

    /**
     * Reads on the calling thread; returns whatever getChatData yields when no chat has this id,
     * which callers here treat as null.
     */
    public Chat getChat(String chatId, ChatDao chatDao) {
        return chatDao.getChatData(chatId);
    }

    public LiveData<Chat> getChatLiveData(String chatId, ChatDao chatDao) {
        return chatDao.getChatLiveData(chatId);
    }


    public LiveData<List<Message>> getMessagesInChat(String chatId) {
        return coreDb.messageDao().getMessageList(chatId);
    }

    /**
     * Returns LiveData from getGroupUSers for the group id; any value arrives through observers.
     */
    public LiveData<Long> getGroupUsers(String groupID) {
        return coreDb.userDao().getGroupUSers(groupID);
    }

    /**
     * Runs on the disk executor and writes the count only when a user row exists for groupID;
     * otherwise nothing is stored.
     */
    public void setGroupUsers(final String groupID, final long count) {
        AppExecutor.getInstance().diskIO().execute(() -> {
            User user = getUser(groupID);
            if (user == null)
                return;

            coreDb.userDao().setGroupUSers(groupID, count);

        });
    }

    /**
     * The synchronous form of getMessagesInChat: the list is read on the calling thread.
     */
    public List<Message> getMessages(String chatId) {
        return coreDb.messageDao().getMessageListWithouLiveData(chatId);
    }

    /**
     * The next id is the highest stored notification id plus 1, so a deleted chat's id is never
     * given to a chat while one with a higher id exists.
     */
    public int generateNotificationId() {
        Integer id;
        id = coreDb.chatDao().getMaxNotificationId();
        // Example: with stored notification ids 3 and 7 the query gives 7 and the new id is 8;
        // with no value from the query the first id is 1.
        if (id != null)
            return id + 1;
        else
            return 1;
    }

    /**
     * Compares the uid saved in the first CurrentUserInfo row with newUid. No stored row gives
     * false; a stored uid of A with newUid B gives true, the same uid gives false.
     */
    public boolean shouldDeleteAfterLogin(String newUid) {
        List<CurrentUserInfo> list = coreDb.currentUserInfoDao().getAll();
        if (list == null || list.size() <= 0)
            return false;
        String old_uid = list.get(0).getUid();
        // old_uid must not be null here, since equals is called on it.
        return !old_uid.equals(newUid);
    }

    /**
     * Inserts on the disk executor, so getJobId may not find this id right after the call returns.
     */
    public void saveJobId(JobId jobId) {
        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                coreDb.jobIdDao().insert(jobId);
            }
        });

    }

    /**
     * Only the first match counts if the DAO returns several rows; no match gives -1.
     */
    public int getJobId(String messageId, boolean isVoiceMessage) {
        List<JobId> list = coreDb.jobIdDao().getJob(messageId, isVoiceMessage);
        if (list != null && list.size() > 0)
            return list.get(0).getJobId();
        return -1;
    }

    /**
     * Reverse lookup from job id to message id; only the first match counts and no match gives an
     * empty string, not null.
     */
    public String getJobId(int jobID, boolean isVoicemessage) {
        List<JobId> list = coreDb.jobIdDao().getJobwithJobID(jobID, isVoicemessage);
        if (list != null && list.size() > 0)
            return list.get(0).getId();
        return "";
    }

    /**
     * On the disk executor, the delete runs only after a lookup finds at least one row for this id
     * and voice flag.
     */
    public void deleteJobId(final String id, final boolean isVoiceMessageJob) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                List<JobId> list = coreDb.jobIdDao().getJob(id, isVoiceMessageJob);
                if (list != null && list.size() > 0)
                    coreDb.jobIdDao().deleteJob(id, isVoiceMessageJob);
            }
        };
        AppExecutor.getInstance().diskIO().execute(runnable);
    }

    /**
     * Sorts the caller's list in place by Message's natural order, then reverses it so the last
     * entries come first.
     */
    public List<Message> filterUnreadMessages(List<Message> unreadMessage) {
        Collections.sort(unreadMessage);
        Collections.reverse(unreadMessage);
        // Example: with ten messages m1 to m10 in sorted order, the reversed list is m10 to m1,
        // the first six are m10 to m5, and reversing that copy gives m5 to m10.
        if (unreadMessage.size() > 6) {
            unreadMessage = new ArrayList<>(unreadMessage.subList(0, 6));
            Collections.reverse(unreadMessage);
        }
        // With six or fewer messages no copy is made, so the same list comes back in reversed
        // order.
        return unreadMessage;
    }


    /**
     * Runs on the disk executor; a missing chat or a chat whose unread list is null is left as is.
     */
    public void deleteUnReadMessages(String chatId, CoreDb coreDb) {

        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Chat chat = getChat(chatId, coreDb.chatDao());
                if (chat != null) {
                    List<Message> messages = chat.getUnreadMessages();
                    if (messages != null) {
                        chat.setUnReadCount(0);
                        // Below API 24 each listed message is also marked seen before the list is
                        // cleared.
                        if (NotificationHelper.isBelowApi24())
                            for (Message m : messages) {
                                m.setSeen(true);
                            }
                        messages.clear();
                        chat.setUnreadMessages(messages);
                        // The chat is read through the passed coreDb but written through the
                        // static coreDb.
                        RoomHelper.coreDb.chatDao().update(chat);
                    }
                }
            }
        });
    }

    /**
     * Runs on the disk executor. The message must already be stored, since it is loaded by id and
     * chat here; a missing message is logged and nothing changes.
     */
    public void saveUnreadMessage(String messageId, String chatId, CoreDb coreDb) {

        AppExecutor.getInstance().diskIO().execute(() -> {
            Message message = getMessage(messageId, chatId);
            if (message == null) {
                Util.log("message null save unread message )))))))))))))");
                return;
            }
            Chat chat = getChat(chatId, coreDb.chatDao());
            if (chat != null) {
                // Example: a chat with an unread count of 2 gets the message appended to its list
                // and a count of 3.
                int unReadCount = chat.getUnReadCount();
                List<Message> messages = chat.getUnreadMessages();
                if (messages == null)
                    messages = new ArrayList<>();
                messages.add(message);
                chat.setUnreadMessages(messages);
                chat.setUnReadCount(++unReadCount);
                // Only the first unread message is recorded; later calls keep it while it is set.
                // getFirstUnreadMessageId must not be null, since equals is called on it.
                if (chat.getFirstUnreadMessageId().equals(""))
                    chat.setFirstUnreadMessageId(message.getMessageId());
                if (this.coreDb == null)
                    Util.log("COre db nullsava unread messagae");
                // The write uses the passed coreDb; the null check above only logs and does not
                // stop the update.
                coreDb.chatDao().update(chat);
            }
        });

    }

    /**
     * The same steps as saveUnreadMessage, run on the calling thread so the chat row is updated
     * when this returns.
     */
    public void saveUnreadMessageMainThread(String messageId, String chatId, CoreDb coreDb) {
        Message message = getMessage(messageId, chatId);
        if (message == null) {
            Util.log("message null save unread message )))))))))))))");
            return;
        }
        Chat chat = getChat(chatId, coreDb.chatDao());
        if (chat != null) {
            int unReadCount = chat.getUnReadCount();
            List<Message> messages = chat.getUnreadMessages();
            if (messages == null)
                messages = new ArrayList<>();
            messages.add(message);
            chat.setUnreadMessages(messages);
            chat.setUnReadCount(++unReadCount);
            if (chat.getFirstUnreadMessageId().equals(""))
                chat.setFirstUnreadMessageId(message.getMessageId());
            if (this.coreDb == null)
                Util.log("COre db nullsava unread messagae");
            coreDb.chatDao().update(chat);
        }

    }

    /**
     * Reads the chat on the calling thread and writes it through saveChat on the disk executor. A
     * missing chat ends the call with no change.
     */
    public void saveLastMessageForChat(String chatId, Message message, ChatDao chatDao, CoreDb coreDb) {
        Chat chat = getChat(chatId, chatDao);
        if (chat == null)
            return;
        // The last message is the stored row loaded by id and chat, not the passed object, so the
        // message should already be saved before this runs.
        chat.setLastMessage(getMessage(message.getMessageId(), chatId));
        // The chat's timestamp is replaced by the message's own timestamp string, not the current
        // time.
        chat.setLastMessageTimestamp(message.getTimestamp());
        saveChat(chatDao, chat);
    }

    /**
     * Same as saveLastMessageForChat but writes the chat on the calling thread.
     */
    public void saveLastMessageForChatMainThread(String chatId, Message message, ChatDao chatDao, CoreDb coreDb) {
        Chat chat = getChat(chatId, chatDao);
        if (chat == null)
            return;
        chat.setLastMessage(getMessage(message.getMessageId(), chatId));
        chat.setLastMessageTimestamp(message.getTimestamp());
        saveChatMainThread(chatDao, chat);

    }

    /**
     * A null chatId falls back to the lookup by message id alone.
     */
    public Message getMessage(String messageID, String chatId) {
        if (chatId == null)
            return getMessage(messageID);
        return coreDb.messageDao().getMessageDataWithMachCHatid(messageID, chatId);

    }

    public Message getMessage(String messageID) {
        return coreDb.messageDao().getMessageData(messageID);
    }

    /**
     * Reads the whole chat row through the static coreDb and reports only whether one was found.
     */
    public boolean isChatStored(String chatId) {
        return coreDb.chatDao().getChatData(chatId) != null;
    }

    /**
     * Removes every temp message row with this id, later on the disk executor.
     */
    public void deleteTempMessage(String messageId) {
        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                coreDb.tempMessageDao().deleteAllWithThisID(messageId);
            }
        });
    }
    /**
     * Synchronous form of deleteTempMessage.
     */
    public void deleteTempMessageMainThread(String messageId) {
        coreDb.tempMessageDao().deleteAllWithThisID(messageId);
    }

    /**
     * Runs on the disk executor. A message not found by id and chat causes nothing; otherwise
     * every row with this message id is deleted, not just the one in chatId.
     */
    public void deleteMessageFromRealm(final String chatId, final String messageId, final boolean deleteFile) {
        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Message msg = getMessage(messageId, chatId);
                if (msg == null)
                    return;
                // Text messages have no local file, so only non-text messages remove their file,
                // and only when deleteFile is set.
                if (deleteFile)
                    if (!msg.isTextMessage())
                        FileUtils.deleteFile(msg.getLocalPath());

                coreDb.messageDao().deleteAllWithThisID(messageId);
            }
        });
    }

    public TempMessage getTempMessage(String messageId) {
        return coreDb.tempMessageDao().getMessageData(messageId);
    }

    /**
     * Only forwards to saveChatIfNotExists, which also sets the chat's last message.
     */
    public void saveMessageFromFCM(Context context, Message message, String sender_phone, ChatDao chatDao, CoreDb coreDb) {
        saveChatIfNotExists(context, message, sender_phone, chatDao, coreDb);
    }

    /**
     * Posts the DeletedMessage insert through saveObjectToRealm, so it lands later on the disk
     * executor.
     */
    public void saveDeletedMessage(String messageID) {
        DeletedMessage deletedMessage = new DeletedMessage(messageID);
        saveObjectToRealm(deletedMessage);
    }

    public void saveMessageFromFCM(Message messageReceived, User user, ChatDao chatDao, CoreDb coreDb) {
        saveChatIfNotExists(messageReceived, user, chatDao, coreDb);
    }

    public void saveMessageFromFCMMainThread(Message messageReceived, User user, ChatDao chatDao, CoreDb coreDb) {
        saveChatIfNotExistsMainThread(messageReceived, user, chatDao, coreDb);
    }

    /**
     * Runs on the disk executor. When no stored message has this id, the id is stored as a
     * DeletedMessage instead and nothing else changes.
     */
    public void setMessageDeleted(final String messageID) {
        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<Message> messages = coreDb.messageDao().getmessageListsimple(messageID);
                if (messages.isEmpty()) {
                    saveDeletedMessage(messageID);
                    return;
                }

                for (Message m : messages) {
                    // Messages already of a deleted type are skipped, so calling this twice for
                    // one id changes nothing the second time.
                    if (MessageType.isDeletedMessage(m.getType()))
                        continue;

                    // Media files are removed and the path is cleared, so the row no longer refers
                    // to a file.
                    if (m.isMediaType()) {
                        FileUtils.deleteFile(m.getLocalPath());
                        m.setLocalPath(null);
                    }

                    // The direction is kept: a sent message becomes SENT_DELETED_MESSAGE and any
                    // other becomes RECEIVED_DELETED_MESSAGE.
                    if (MessageType.isSentType(m.getType()))
                        m.setType(MessageType.SENT_DELETED_MESSAGE);
                    else
                        m.setType(MessageType.RECEIVED_DELETED_MESSAGE);
                    coreDb.messageDao().update(m);

                    String chatID = m.getChatId();

                    Chat chat = getChat(chatID, coreDb.chatDao());

                    if (chat != null) {
                        // The count is never taken below 0.
                        chat.getUnreadMessages().remove(m);
                        int unReadCount = chat.getUnReadCount();
                        if (unReadCount > 0)
                            chat.setUnReadCount(--unReadCount);
                        coreDb.chatDao().update(chat);

                    }

                    // Posts a further disk task that removes any stored DeletedMessage for this
                    // id; it runs once per handled message.
                    deleteDeletedMessage(messageID);
                }
            }
        });
    }

    public DeletedMessage getDeletedMessage(String messageID) {
        return coreDb.deletedMessageDao().getDeletedData(messageID);
    }

    /**
     * Looks the row up first on the disk executor and deletes only when one exists.
     */
    private void deleteDeletedMessage(String messageID) {
        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {

                DeletedMessage deletedMessage = getDeletedMessage(messageID);
                if (deletedMessage == null)
                    return;
                coreDb.deletedMessageDao().deleteDeletedMessage(messageID);
            }
        });
    }


    /**
     * The three methods below run the same getUnreadChat query; these give the chats, whether any
     * exist, and how many.
     */
    public List<Chat> getUnreadChats(CoreDb coreDb) {
        return coreDb.chatDao().getUnreadChat(0, true);
    }

    public boolean areThereUnreadChats(CoreDb coreDb) {
        return coreDb.chatDao().getUnreadChat(0, true).size() > 0;
    }

    public long getUnreadChatsCount(CoreDb coreDb) {
        return coreDb.chatDao().getUnreadChat(0, true).size();
    }

    /**
     * Counts unread messages through a separate DAO query, not by adding up the chats from
     * getUnreadChat.
     */
    public long getUnreadMessagesCount(CoreDb coreDb) {
        return coreDb.chatDao().getUnreadMessageCount(0, true);
    }

    /**
     * Runs on the calling thread, keeps at most the first 7 rows of the query result, then
     * reverses them.
     */
    public List<Message> getLast7UnreadMessages(CoreDb coreDb) {
        List<Message> list = coreDb.messageDao().getLast7UnreadMessages(FireManager.getUid(), MessageType.GROUP_EVENT, MessageType.RECEIVED_DELETED_MESSAGE, 3, false);
        List<Message> messages = new ArrayList<>();
        // Example: with 10 rows only rows 0 to 6 are copied; with 4 rows all 4 are. Copying into a
        // new list keeps the result independent of the query list.
        messages.addAll(list.subList(0, (list.size() < 7) ? list.size() : 7));
        Collections.reverse(messages);
        return messages;
    }

    /**
     * The next job id is the number of stored job ids plus 1.
     */
    public int generateJobId() {
        Integer count;
        count = coreDb.jobIdDao().getCount();
        // Example: with 4 stored job ids the next id is 5; with no count from the DAO it is 1.
        if (count != null)
            return count + 1;
        else
            return 1;
    }

    /**
     * Returns true only when the query finds no message with this id, and false when one or more
     * are found.
     */
    public boolean isExists(String messageId) {
        return coreDb.messageDao().getmessageListsimple(messageId).isEmpty();
    }

    /**
     * Runs the DAO's deleteData on the disk executor.
     */
    public void deleteUnUpdateStat(String UID) {

        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                coreDb.unUpdatedStatDao().deleteData();
            }
        });

    }

    public void deleteUnUpdatedVoiceMessageStat(String uid) {
        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                coreDb.unUpdatedVoiceMessageStatDao().deleteData();
            }
        });

    }


    /**
     * Reads on the calling thread; the caller gets the rows waiting in the table.
     */
    public List<UnUpdatedVoiceMessageStat> getUnUpdatedVoiceMessageStat() {
        return coreDb.unUpdatedVoiceMessageStatDao().getAll();
    }

    public List<UnUpdatedStat> getUnUpdateMessageStat() {
        return coreDb.unUpdatedStatDao().getAll();
    }

    /**
     * Builds and inserts the row on the disk executor, so it may not be visible right after this
     * returns.
     */
    public void saveUnUpdatedVoiceMessageStat(final String uid, final String messageID, final boolean isListened) {
        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                UnUpdatedVoiceMessageStat stat = new UnUpdatedVoiceMessageStat(uid, messageID, isListened);
                coreDb.unUpdatedVoiceMessageStatDao().insert(stat);
            }
        });

    }


    /**
     * The chat lookup runs on the calling thread; only when it finds the chat is the mute flag
     * written, later on the disk executor.
     */
    public void setMuted(final String chatID, final boolean bool) {
        Chat chat = getChat(chatID, coreDb.chatDao());
        if (chat != null) {
            AppExecutor.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    coreDb.chatDao().muteChat(bool, chatID);
                }
            });
        }
    }

    /**
     * Searches only the two text message types passed to the query.
     */
    public List<Message> searchForMessage(String chatID, String keyword) {
        return coreDb.messageDao().searchForMessage(chatID, keyword, MessageType.SENT_TEXT, MessageType.RECEIVED_TEXT);
    }

    public List<Message> getMediaInChat(String chatID) {
        return coreDb.messageDao().getMediaInChat(chatID, MessageType.SENT_IMAGE, MessageType.RECEIVED_IMAGE, MessageType.SENT_IMAGE,
                MessageType.SENT_VIDEO, MessageType.RECEIVED_VIDEO);
    }

    /**
     * One disk task clears every listed table in this order; the call returns before any delete
     * has run.
     */
    public void deleteRealm() {
        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                coreDb.chatDao().deleteAll();
                coreDb.currentUserInfoDao().deleteAll();
                coreDb.deletedMessageDao().deleteAll();
                coreDb.groupDao().deleteAll();
                coreDb.groupEventDao().deleteAll();
                coreDb.jobIdDao().deleteAll();
                coreDb.messageDao().deleteAll();
                coreDb.pendingGroupJobeDao().deleteAll();
                coreDb.phoneNumberDao().deleteAll();
                coreDb.quotedMessageDao().deleteAll();
                coreDb.tempMessageDao().deleteAll();
                coreDb.unUpdatedStatDao().deleteAll();
                coreDb.unUpdatedVoiceMessageStatDao().deleteAll();
                coreDb.userDao().deleteAll();
            }
        });
    }

    /**
     * Saves the new content of the message with this id. For a broadcast, it also changes the
     * messages queried by this message's own id.
     */
    public void changeMessageContent(String msgID, String content) {
        // Runs on the calling thread; every row with this id gets the new content.
        List<Message> messages = coreDb.messageDao().getmessageListsimple(msgID);
        for (Message m : messages) {
            if (m.isBroadcast()) {
                List<Message> broadCastMessages;
                String broadcastUUID = m.getMessageId();
                if (broadcastUUID != null) {
                    broadCastMessages = coreDb.messageDao().getmessageListsimple(broadcastUUID);
                    for (Message m2 : broadCastMessages) {
                        m2.setContent(content);
                        coreDb.messageDao().update(m2);
                    }
                }

            }
            m.setContent(content);
            coreDb.messageDao().update(m);
        }
    }

    /**
     * Deletes the pending job on the disk executor.
     */
    public void deletePendingGroupCreationJob(String chlidUUID) {
        AppExecutor.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                coreDb.pendingGroupJobeDao().deletePendingGroupJob(chlidUUID);
            }
        });
    }

    public PendingGroupJob getPendingGroupJob(String groupID) {
        return coreDb.pendingGroupJobeDao().getPendingGroupJob(groupID);
    }

    public List<PendingGroupJob> getPendingGroupCreationJobs() {
        return coreDb.pendingGroupJobeDao().getAll();
    }

    public User getUserByNumber(String phone) {
        return coreDb.userDao().getAUserByNumber(phone);
    }

    public User getUser(String currentUserUid) {
        return coreDb.userDao().getAUserByID(currentUserUid);
    }

    /**
     * Reconciles the stored group with Firebase data in memory: title, image, post rule, admins
     * and members. It returns null when no row exists for groupUUID, otherwise the uids found in
     * the snapshots that have no local user row. Nothing is written to the database here.
     */
    public List<String> updateGroup(String groupUUID, DataSnapshot mainInfo, DataSnapshot users) {
        User group = getUser(groupUUID);
        if (group == null)
            return null;
        Group originalGroup = group.getGroup();
        // getValue yields a Boolean, so a missing onlyAdminsCanPost child would fail on unboxing;
        // the snapshot must hold it.
        boolean onlyAdminsCanPost = mainInfo.child("onlyAdminsCanPost").getValue(Boolean.class);
        String newTitle = mainInfo.child("name").getValue(String.class);
        String newImage = mainInfo.child("thumbImg").getValue(String.class);
        List<User> oriUsers = originalGroup.getUsers();
        List<String> oriAdmins = originalGroup.getAdminsUids();
        List<String> nonRegisteredUseres = new ArrayList<>();
        List<String> newUsers = new ArrayList<>();
        // The member uids are copied before any change, so the set difference below compares
        // against the list as it was.
        List<String> oldUsers = new ArrayList<>();
        for (User u : originalGroup.getUsers()) {
            oldUsers.add(u.getUid());
        }
        if (originalGroup.isOnlyAdminsCanPost() != onlyAdminsCanPost)
            originalGroup.setOnlyAdminsCanPost(onlyAdminsCanPost);
        // The stored name and thumbnail must not be null, since equals is called on them.
        if (!group.getUserName().equals(newTitle))
            group.setUserName(newTitle);

        if (!group.getThumbImg().equals(newImage))
            group.setThumbImg(newImage);

        // Each child key is a member uid and its value tells whether that member is an admin; each
        // value must be a Boolean for the unboxing to work.
        for (DataSnapshot s : users.getChildren()) {
            String key = s.getKey();
            boolean isAdmin = s.getValue(Boolean.class);

            newUsers.add(key);

            // Admin flags are synced for every listed member, adding missing admins and removing
            // demoted ones.
            if (isAdmin) {
                if (!oriAdmins.contains(key))
                    oriAdmins.add(key);
            } else {
                if (oriAdmins.contains(key))
                    oriAdmins.remove(key);
            }

        }


        // The uids to handle come from ListUtil.distinct over the old and new member lists; each
        // is then sorted by whether it is in the new list.
        List<String> uidsToProcess = ListUtil.distinct(oldUsers, newUsers);
        for (String u : uidsToProcess) {
            // A uid in the new list is added as a member only when a local user row exists;
            // otherwise it goes into the returned list.
            if (newUsers.contains(u)) {
                User newUser = getUser(u);
                if (newUser != null) {
                    oriUsers.add(newUser);
                    // The loop above may have added this admin already.
                    if (users.child(u).getValue(Boolean.class) && !oriAdmins.contains(u))
                        oriAdmins.add(u);
                } else nonRegisteredUseres.add(u);
                // When the current user is among the handled new members the group turns active
                // and a GroupActiveStateChanged event is posted, even without a local row for that
                // uid.
                if (u.equals(FireManager.getUid())) {
                    originalGroup.setActive(true);
                    EventBus.getDefault().post(new GroupActiveStateChanged(groupUUID, true));
                }
            } else {
                // A uid only in the old list is removed; if it is the current user the group turns
                // inactive and the event reports false.
                User userToDelete = ListUtil.getUserById(u, oriUsers);
                if (userToDelete != null) {
                    oriUsers.remove(userToDelete);
                    if (u.equals(FireManager.getUid())) {
                        originalGroup.setActive(false);
                        EventBus.getDefault().post(new GroupActiveStateChanged(groupUUID, false));
                    }
                }
            }

        }
        return nonRegisteredUseres;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns the field as injected; this class does not set it.
        return dispatchingAndroidInjector;
    }

    /**
     * Adds newUser to the stored group's in-memory user list and inserts the user row; a missing
     * group row, group or user list ends the call.
     */
    public void addUsersToGroup(String groupID, User newUser) {
        Util.log("add new user togroup");
        // getInstance reloads the static coreDb, so the insert below uses the application's
        // database.
        RoomHelper roomHelper = RoomHelper.getInstance();
        User user = roomHelper.getUser(groupID);
        if (user == null)
            return;
        if (user.getGroup() == null || user.getGroup().getUsers() == null)
            return;
        List<User> users = user.getGroup().getUsers();
        // contains relies on User.equals, so a user already present causes no insert.
        if (!users.contains(newUser)) {
            users.add(newUser);
            Util.log("Runnin add new user togroup");
            // Only the user row is inserted, on the disk executor; the change to the group's user
            // list is not written here.
            AppExecutor.getInstance().diskIO().execute(() -> coreDb.userDao().insert(newUser));
        }


    }
}
