/*
 * Static helpers for lists of uids and users.
 */
package com.renvator.courses.chatmodule.utils;

import com.renvator.courses.chatmodule.model.realms.User;

import java.util.ArrayList;
import java.util.List;

public final class ListUtil {
    private ListUtil() {
    }

    /**
     * The ids that are in only one of the two lists.
     */
    public static List<String> distinct(List<String> first, List<String> second) {
        // Builds the symmetric difference in two passes: ids only in first, then ids only in
        // second. For [a, b] and [b, c] the result is [a, c]. A repeated id is repeated in the
        // result.
        List<String> result = new ArrayList<>();
        for (String id : first)
            if (!second.contains(id))
                result.add(id);
        for (String id : second)
            if (!first.contains(id))
                result.add(id);
        return result;
    }

    /**
     * Linear scan returning the first match, or null if there is none. A null uid argument throws,
     * while users with a null uid simply never match.
     */
    public static User getUserById(String uid, List<User> users) {
        for (User user : users)
            if (uid.equals(user.getUid()))
                return user;
        return null;
    }
}
