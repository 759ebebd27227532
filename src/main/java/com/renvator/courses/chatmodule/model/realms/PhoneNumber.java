package com.renvator.courses.chatmodule.model.realms;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A phone number of a contact.
 */
@Entity
public class PhoneNumber {
    /**
     * Left at 0 before insertion so that Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int primarykey;
    private String number;

    public PhoneNumber() {
    }

    public int getPrimarykey() {
        return primarykey;
    }

    public void setPrimarykey(int primarykey) {
        this.primarykey = primarykey;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
