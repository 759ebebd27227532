package com.renvator.courses.chatmodule.model.constants;

/**
 * Message types. A sent and a received kind of each content share the same content kind.
 */
public final class MessageType {
    public static final int SENT_TEXT = 1;
    public static final int SENT_IMAGE = 2;
    public static final int RECEIVED_TEXT = 3;
    public static final int RECEIVED_IMAGE = 4;
    public static final int SENT_VIDEO = 5;
    public static final int RECEIVED_VIDEO = 6;
    public static final int SENT_VOICE_MESSAGE = 10;
    public static final int RECEIVED_VOICE_MESSAGE = 11;
    public static final int SENT_DELETED_MESSAGE = 30;
    public static final int RECEIVED_DELETED_MESSAGE = 31;
    // A line in the chat that tells what happened in a group; never counted as unread.
    public static final int GROUP_EVENT = 9999;

    private MessageType() {
    }

    public static boolean isDeletedMessage(int type) {
        return type == SENT_DELETED_MESSAGE || type == RECEIVED_DELETED_MESSAGE;
    }

    /**
     * Only the SENT_ kinds count. GROUP_EVENT and every RECEIVED_ kind give false.
     */
    public static boolean isSentType(int type) {
        return type == SENT_TEXT || type == SENT_IMAGE || type == SENT_VIDEO || type == SENT_VOICE_MESSAGE
                || type == SENT_DELETED_MESSAGE;
    }

    /**
     * Deleted kinds (30, 31) and GROUP_EVENT give false here.
     */
    public static boolean isMediaType(int type) {
        return type == SENT_IMAGE || type == RECEIVED_IMAGE || type == SENT_VIDEO || type == RECEIVED_VIDEO
                || type == SENT_VOICE_MESSAGE || type == RECEIVED_VOICE_MESSAGE;
    }
}
