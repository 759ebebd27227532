/*
 * Stores TempMessage objects in the SQLite table TempMessage through Room and reads them back.
 * Each message is flattened into one 49-column row: its own fields, an optional location, and an
 * optional quoted message that carries its own optional location. The constructor prepares four
 * reusable statement holders that the write methods share: an insert adapter and an update adapter
 * that bind a message field by field, and two DELETE statements. Each write runs in its own
 * transaction, which commits only if the statement returns normally. The two readers map columns
 * by name and rebuild a nested object only when at least one of its columns is non-null; getAll
 * wraps this in LiveData that requeries after the table changes.
 */
package com.renvator.courses.chatmodule.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvator.courses.chatmodule.model.realms.QuotedMessage;
import com.renvator.courses.chatmodule.model.realms.RealmLocation;
import com.renvator.courses.chatmodule.model.realms.TempMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TempMessageDao over one RoomDatabase. Each instance keeps its own cached statements,
 * so reusing one instance per database avoids preparing the same SQL again on every call.
 */
@SuppressWarnings("unchecked")
public final class TempMessageDao_Impl implements TempMessageDao {
  /**
   * Database that every statement, query and transaction in this class runs against; the adapters
   * and shared statements built in the constructor are all tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes rows with INSERT OR REPLACE, so a message that conflicts with an existing row on a
   * uniqueness constraint overwrites that row instead of failing the insert.
   */
  private final EntityInsertionAdapter<TempMessage> __insertionAdapterOfTempMessage;

  /**
   * Rewrites all 49 columns of the row whose messageId equals the given message's messageId, using
   * the same field-to-position binding as the insert adapter.
   */
  private final EntityDeletionOrUpdateAdapter<TempMessage> __updateAdapterOfTempMessage;

  /**
   * Cached DELETE that takes one messageId argument; deleteAllWithThisID acquires it, binds it,
   * runs it and releases it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWithThisID;

  /**
   * Cached DELETE with no WHERE clause; running it empties the whole TempMessage table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the holders. The SQL text in each createQuery is requested when a statement is
   * first acquired, so constructing this object does not touch the database.
   */
  public TempMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempMessage = new EntityInsertionAdapter<TempMessage>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions below: 1 to 22 are the message's own
        // fields, 23 to 29 its location, 30 to 42 the quoted message's fields and 43 to 49 the
        // quoted message's location. Adding or removing a column means renumbering every later
        // bind in both adapters, because the positions are written out by hand rather than derived
        // from this list.
        return "INSERT OR REPLACE INTO `TempMessage` (`messageId`,`fromId`,`fromPhone`,`toId`,`type`,`content`,`timestamp`,`chatId`,`messageStat`,`localPath`,`downloadUploadStat`,`metadata`,`voiceMessageSeen`,`mediaDuration`,`thumb`,`isForwarded`,`videoThumb`,`fileSize`,`isGroup`,`isBroadcast`,`isSeen`,`encryptionType`,`temp_loc_relmprimarykey`,`temp_loc_relmlat`,`temp_loc_relmlng`,`temp_loc_relmaddress`,`temp_loc_relmname`,`temp_loc_relmlatStr`,`temp_loc_relmlngStr`,`qquted_msgprimarykey`,`qquted_msgmessageId`,`qquted_msgfromId`,`qquted_msgfromPhone`,`qquted_msgtoId`,`qquted_msgtype`,`qquted_msgcontent`,`qquted_msgmetadata`,`qquted_msgmediaDuration`,`qquted_msgthumb`,`qquted_msgfileSize`,`qquted_msgisBroadcast`,`qquted_msgencryptionType`,`qquted_msgloc_qprimarykey`,`qquted_msgloc_qlat`,`qquted_msgloc_qlng`,`qquted_msgloc_qaddress`,`qquted_msgloc_qname`,`qquted_msgloc_qlatStr`,`qquted_msgloc_qlngStr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 49 placeholders for one message. Each nullable string becomes SQL NULL through
      // bindNull, and each primitive-style field is bound with no null branch.
      @Override
      public void bind(SupportSQLiteStatement stmt, TempMessage value) {
        // Position 1 is messageId, which the update adapter also uses as its row selector at
        // position 50.
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getFromId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromId());
        }
        if (value.getFromPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFromPhone());
        }
        if (value.getToId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToId());
        }
        // type is bound with no null check and widened to a long for SQLite; the readers use
        // getInt, so values outside the int range would not come back unchanged.
        stmt.bindLong(5, value.getType());
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimestamp());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChatId());
        }
        // messageStat and downloadUploadStat at positions 9 and 11 follow the same pattern as
        // type: always bound, never NULL.
        stmt.bindLong(9, value.getMessageStat());
        if (value.getLocalPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocalPath());
        }
        stmt.bindLong(11, value.getDownloadUploadStat());
        if (value.getMetadata() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMetadata());
        }
        // Booleans are stored as 1 for true and 0 for false. The readers treat any non-zero value
        // as true, so 1 written here reads back as true and 0 reads back as false.
        final int _tmp;
        _tmp = value.isVoiceMessageSeen() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getMediaDuration() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMediaDuration());
        }
        if (value.getThumb() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThumb());
        }
        // Position 16 holds the forwarded flag, again as 1 or 0.
        final int _tmp_1;
        _tmp_1 = value.isForwarded() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.getVideoThumb() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideoThumb());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFileSize());
        }
        // Positions 19, 20 and 21 store the group, broadcast and seen flags in that order, each as
        // 1 or 0.
        final int _tmp_2;
        _tmp_2 = value.isGroup() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isBroadcast() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSeen() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        if (value.getEncryptionType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEncryptionType());
        }
        // A present location fills columns 23 to 29. Its primarykey, lat and lng are bound without
        // null checks, so a stored location always has at least those three columns non-null,
        // which is what lets the readers recognise it as present.
        final RealmLocation _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          // primarykey goes through bindLong and lat and lng through bindDouble; the readers use
          // getInt and getDouble for the same three columns.
          stmt.bindLong(23, _tmpLocation.getPrimarykey());
          stmt.bindDouble(24, _tmpLocation.getLat());
          stmt.bindDouble(25, _tmpLocation.getLng());
          // The location's four string fields may each be null on their own without making the
          // whole location absent on read, because primarykey, lat and lng are already non-null.
          if (_tmpLocation.getAddress() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpLocation.getAddress());
          }
          if (_tmpLocation.getName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpLocation.getName());
          }
          if (_tmpLocation.getLatStr() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpLocation.getLatStr());
          }
          if (_tmpLocation.getLngStr() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpLocation.getLngStr());
          }
        } else {
          // An absent location sets all seven location columns to NULL. That all-NULL pattern is
          // exactly what the readers test for to return a null location, so writing a value into
          // any one of these columns here would make a missing location come back as an object.
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // The quoted message occupies columns 30 to 49, including its own nested location in 43 to
        // 49.
        final QuotedMessage _tmpQuotedMessage = value.getQuotedMessage();
        if (_tmpQuotedMessage != null) {
          // A present quoted message always writes a non-null primarykey at 30, type at 35 and
          // broadcast flag at 41, so on read it cannot be confused with an absent one even when
          // all its strings are null.
          stmt.bindLong(30, _tmpQuotedMessage.getPrimarykey());
          if (_tmpQuotedMessage.getMessageId() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpQuotedMessage.getMessageId());
          }
          if (_tmpQuotedMessage.getFromId() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpQuotedMessage.getFromId());
          }
          if (_tmpQuotedMessage.getFromPhone() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpQuotedMessage.getFromPhone());
          }
          if (_tmpQuotedMessage.getToId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpQuotedMessage.getToId());
          }
          stmt.bindLong(35, _tmpQuotedMessage.getType());
          if (_tmpQuotedMessage.getContent() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpQuotedMessage.getContent());
          }
          if (_tmpQuotedMessage.getMetadata() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpQuotedMessage.getMetadata());
          }
          if (_tmpQuotedMessage.getMediaDuration() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpQuotedMessage.getMediaDuration());
          }
          if (_tmpQuotedMessage.getThumb() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpQuotedMessage.getThumb());
          }
          if (_tmpQuotedMessage.getFileSize() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpQuotedMessage.getFileSize());
          }
          final int _tmp_5;
          // The quoted message's broadcast flag is stored separately from the outer message's flag
          // at 20, using the same 1 or 0 encoding.
          _tmp_5 = _tmpQuotedMessage.isBroadcast() ? 1 : 0;
          stmt.bindLong(41, _tmp_5);
          if (_tmpQuotedMessage.getEncryptionType() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpQuotedMessage.getEncryptionType());
          }
          // The quoted message's location goes through the same present or absent handling as the
          // outer location, but in its own columns 43 to 49.
          final RealmLocation _tmpLocation_1 = _tmpQuotedMessage.getLocation();
          if (_tmpLocation_1 != null) {
            stmt.bindLong(43, _tmpLocation_1.getPrimarykey());
            stmt.bindDouble(44, _tmpLocation_1.getLat());
            stmt.bindDouble(45, _tmpLocation_1.getLng());
            if (_tmpLocation_1.getAddress() == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindString(46, _tmpLocation_1.getAddress());
            }
            if (_tmpLocation_1.getName() == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpLocation_1.getName());
            }
            if (_tmpLocation_1.getLatStr() == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindString(48, _tmpLocation_1.getLatStr());
            }
            if (_tmpLocation_1.getLngStr() == null) {
              stmt.bindNull(49);
            } else {
              stmt.bindString(49, _tmpLocation_1.getLngStr());
            }
          } else {
            // With a quoted message but no quoted location, only columns 43 to 49 become NULL;
            // columns 30 to 42 keep the quoted message's values.
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
          }
        } else {
          // With no quoted message, all twenty quoted columns, nested location included, are NULL.
          // The readers then return a null quoted message and never build its location.
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
        }
      }
    };
    // Binds the same 49 values as the insert adapter, in the same positions, plus the messageId
    // again at position 50 for the WHERE clause.
    this.__updateAdapterOfTempMessage = new EntityDeletionOrUpdateAdapter<TempMessage>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR REPLACE, if the new values break a uniqueness constraint held by some
        // other row, SQLite deletes that other row instead of aborting. SET writes messageId from
        // the same value that WHERE matches on, so an update never moves a row to a different
        // messageId.
        return "UPDATE OR REPLACE `TempMessage` SET `messageId` = ?,`fromId` = ?,`fromPhone` = ?,`toId` = ?,`type` = ?,`content` = ?,`timestamp` = ?,`chatId` = ?,`messageStat` = ?,`localPath` = ?,`downloadUploadStat` = ?,`metadata` = ?,`voiceMessageSeen` = ?,`mediaDuration` = ?,`thumb` = ?,`isForwarded` = ?,`videoThumb` = ?,`fileSize` = ?,`isGroup` = ?,`isBroadcast` = ?,`isSeen` = ?,`encryptionType` = ?,`temp_loc_relmprimarykey` = ?,`temp_loc_relmlat` = ?,`temp_loc_relmlng` = ?,`temp_loc_relmaddress` = ?,`temp_loc_relmname` = ?,`temp_loc_relmlatStr` = ?,`temp_loc_relmlngStr` = ?,`qquted_msgprimarykey` = ?,`qquted_msgmessageId` = ?,`qquted_msgfromId` = ?,`qquted_msgfromPhone` = ?,`qquted_msgtoId` = ?,`qquted_msgtype` = ?,`qquted_msgcontent` = ?,`qquted_msgmetadata` = ?,`qquted_msgmediaDuration` = ?,`qquted_msgthumb` = ?,`qquted_msgfileSize` = ?,`qquted_msgisBroadcast` = ?,`qquted_msgencryptionType` = ?,`qquted_msgloc_qprimarykey` = ?,`qquted_msgloc_qlat` = ?,`qquted_msgloc_qlng` = ?,`qquted_msgloc_qaddress` = ?,`qquted_msgloc_qname` = ?,`qquted_msgloc_qlatStr` = ?,`qquted_msgloc_qlngStr` = ? WHERE `messageId` = ?";
      }

      // Positions 1 to 49 must stay in step with the insert adapter's bind, because both fill the
      // same column list in the same order.
      @Override
      public void bind(SupportSQLiteStatement stmt, TempMessage value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getFromId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromId());
        }
        if (value.getFromPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFromPhone());
        }
        if (value.getToId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToId());
        }
        // type, messageStat and downloadUploadStat are again bound with no null branch, matching
        // the insert path.
        stmt.bindLong(5, value.getType());
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimestamp());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChatId());
        }
        stmt.bindLong(9, value.getMessageStat());
        if (value.getLocalPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocalPath());
        }
        stmt.bindLong(11, value.getDownloadUploadStat());
        if (value.getMetadata() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMetadata());
        }
        // Flags are encoded as 1 or 0 here exactly as on insert, so an update cannot change how a
        // flag reads back.
        final int _tmp;
        _tmp = value.isVoiceMessageSeen() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getMediaDuration() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMediaDuration());
        }
        if (value.getThumb() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThumb());
        }
        final int _tmp_1;
        _tmp_1 = value.isForwarded() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.getVideoThumb() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideoThumb());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFileSize());
        }
        final int _tmp_2;
        _tmp_2 = value.isGroup() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isBroadcast() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSeen() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        if (value.getEncryptionType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEncryptionType());
        }
        // Location handling mirrors the insert path: a present location always writes non-null
        // primarykey, lat and lng, and an absent one writes seven NULLs.
        final RealmLocation _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          stmt.bindLong(23, _tmpLocation.getPrimarykey());
          stmt.bindDouble(24, _tmpLocation.getLat());
          stmt.bindDouble(25, _tmpLocation.getLng());
          if (_tmpLocation.getAddress() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpLocation.getAddress());
          }
          if (_tmpLocation.getName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpLocation.getName());
          }
          if (_tmpLocation.getLatStr() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpLocation.getLatStr());
          }
          if (_tmpLocation.getLngStr() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpLocation.getLngStr());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // Quoted message handling mirrors the insert path across columns 30 to 49, with its nested
        // location in 43 to 49.
        final QuotedMessage _tmpQuotedMessage = value.getQuotedMessage();
        if (_tmpQuotedMessage != null) {
          // Writing a non-null primarykey here keeps the quoted message recognisable as present
          // after the update.
          stmt.bindLong(30, _tmpQuotedMessage.getPrimarykey());
          if (_tmpQuotedMessage.getMessageId() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpQuotedMessage.getMessageId());
          }
          if (_tmpQuotedMessage.getFromId() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpQuotedMessage.getFromId());
          }
          if (_tmpQuotedMessage.getFromPhone() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpQuotedMessage.getFromPhone());
          }
          if (_tmpQuotedMessage.getToId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpQuotedMessage.getToId());
          }
          stmt.bindLong(35, _tmpQuotedMessage.getType());
          if (_tmpQuotedMessage.getContent() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpQuotedMessage.getContent());
          }
          if (_tmpQuotedMessage.getMetadata() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpQuotedMessage.getMetadata());
          }
          if (_tmpQuotedMessage.getMediaDuration() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpQuotedMessage.getMediaDuration());
          }
          if (_tmpQuotedMessage.getThumb() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpQuotedMessage.getThumb());
          }
          if (_tmpQuotedMessage.getFileSize() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpQuotedMessage.getFileSize());
          }
          final int _tmp_5;
          _tmp_5 = _tmpQuotedMessage.isBroadcast() ? 1 : 0;
          stmt.bindLong(41, _tmp_5);
          if (_tmpQuotedMessage.getEncryptionType() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpQuotedMessage.getEncryptionType());
          }
          // The nested quoted location is decided separately, so an update can clear it while
          // keeping the quoted message.
          final RealmLocation _tmpLocation_1 = _tmpQuotedMessage.getLocation();
          if (_tmpLocation_1 != null) {
            stmt.bindLong(43, _tmpLocation_1.getPrimarykey());
            stmt.bindDouble(44, _tmpLocation_1.getLat());
            stmt.bindDouble(45, _tmpLocation_1.getLng());
            if (_tmpLocation_1.getAddress() == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindString(46, _tmpLocation_1.getAddress());
            }
            if (_tmpLocation_1.getName() == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpLocation_1.getName());
            }
            if (_tmpLocation_1.getLatStr() == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindString(48, _tmpLocation_1.getLatStr());
            }
            if (_tmpLocation_1.getLngStr() == null) {
              stmt.bindNull(49);
            } else {
              stmt.bindString(49, _tmpLocation_1.getLngStr());
            }
          } else {
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
          }
        } else {
          // Setting a previously quoted message to null clears all twenty quoted columns, and a
          // later read returns a null quoted message.
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
        }
        // Position 50 selects the row to rewrite. Because messageId = NULL is never true in SQL, a
        // null messageId matches no rows. Example: updating a message whose messageId is m1
        // rewrites the stored row with messageId m1 if it exists; if no such row exists nothing
        // changes and nothing is inserted.
        if (value.getMessageId() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getMessageId());
        }
      }
    };
    // Shared by every call to deleteAllWithThisID, so only one caller at a time holds the compiled
    // statement; others get a fresh one from acquire.
    this.__preparedStmtOfDeleteAllWithThisID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the bound messageId, whether that is none, one or several.
        final String _query = "DELETE FROM TempMessage where messageId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in TempMessage goes regardless of chat or status.
        final String _query = "DELETE FROM TempMessage";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one message inside its own transaction.
   */
  @Override
  public void insert(final TempMessage tempMessage) {
    // Fails fast if the caller is inside a suspending transaction of this database, which blocking
    // calls like this one must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-object insert binds the message through the adapter's bind and executes the
      // cached INSERT OR REPLACE.
      __insertionAdapterOfTempMessage.insert(tempMessage);
      // Reached only if the insert returns normally; if it throws, endTransaction runs without
      // this mark and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, commit or rollback, so the database is not left holding it
      // after an exception.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so either every message is stored or, on any
   * failure, none are. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void insertAll(final List<TempMessage> tempMessageList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Items are inserted one after another in list order; where two items conflict on a
      // uniqueness constraint, the later one replaces the earlier under INSERT OR REPLACE.
      __insertionAdapterOfTempMessage.insert(tempMessageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that has this message's messageId, inside its own transaction.
   */
  @Override
  public void update(final TempMessage tempMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the message and executes the UPDATE; the count of affected rows it returns is
      // not passed back, so the caller does not learn whether any row matched.
      __updateAdapterOfTempMessage.handle(tempMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose messageId equals id, in its own transaction. A null id binds NULL and,
   * since messageId = NULL matches nothing, deletes no rows.
   */
  @Override
  public void deleteAllWithThisID(final String id) {
    __db.assertNotSuspendingTransaction();
    // Acquiring the cached statement before binding keeps the binding on this instance, which is
    // the one executed below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWithThisID.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The argument is bound before the transaction starts; only the execution itself is inside the
    // transaction.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the finally block so the cached statement goes back for later calls even when
      // the delete throws.
      __preparedStmtOfDeleteAllWithThisID.release(_stmt);
    }
  }

  /**
   * Empties the whole table in one transaction and always returns the cached statement afterwards.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs with no bound arguments, since this DELETE has no placeholders.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns LiveData rather than a list; no query runs at this call. Room runs the callable on its
   * query executor while the LiveData is observed, and runs it again each time the invalidation
   * tracker reports a write to TempMessage.
   */
  @Override
  public LiveData<List<TempMessage>> getAll() {
    final String _sql = "SELECT * FROM TempMessage";
    // Acquired once here and reused for every rerun. It has no arguments, so nothing has to be
    // rebound between runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array lists the tables whose writes invalidate this result; the false flag
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TempMessage"}, false, new Callable<List<TempMessage>>() {
      @Override
      public List<TempMessage> call() throws Exception {
        // Each rerun opens a new cursor on the same query object and closes it in the finally
        // block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run rather than once per row;
          // getColumnIndexOrThrow throws IllegalArgumentException if a named column is not in the
          // result.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPhone");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfMessageStat = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStat");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final int _cursorIndexOfDownloadUploadStat = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUploadStat");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfVoiceMessageSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceMessageSeen");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDuration");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfVideoThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumb");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfIsBroadcast = CursorUtil.getColumnIndexOrThrow(_cursor, "isBroadcast");
          final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
          final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionType");
          // The location and quoted message columns are read back by the same names the write
          // adapters use, so a rename must change the column list, the reads and the checks
          // together.
          final int _cursorIndexOfLocationPrimarykey = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_loc_relmprimarykey");
          final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_loc_relmlat");
          final int _cursorIndexOfLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_loc_relmlng");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_loc_relmaddress");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_loc_relmname");
          final int _cursorIndexOfLocationLatStr = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_loc_relmlatStr");
          final int _cursorIndexOfLocationLngStr = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_loc_relmlngStr");
          final int _cursorIndexOfQuotedMessagePrimarykey = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgprimarykey");
          final int _cursorIndexOfQuotedMessageMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgmessageId");
          final int _cursorIndexOfQuotedMessageFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgfromId");
          final int _cursorIndexOfQuotedMessageFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgfromPhone");
          final int _cursorIndexOfQuotedMessageToId = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgtoId");
          final int _cursorIndexOfQuotedMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgtype");
          final int _cursorIndexOfQuotedMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgcontent");
          final int _cursorIndexOfQuotedMessageMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgmetadata");
          final int _cursorIndexOfQuotedMessageMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgmediaDuration");
          final int _cursorIndexOfQuotedMessageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgthumb");
          final int _cursorIndexOfQuotedMessageFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgfileSize");
          final int _cursorIndexOfQuotedMessageIsBroadcast = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgisBroadcast");
          final int _cursorIndexOfQuotedMessageEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgencryptionType");
          final int _cursorIndexOfQuotedMessageLocationPrimarykey = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgloc_qprimarykey");
          final int _cursorIndexOfQuotedMessageLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgloc_qlat");
          final int _cursorIndexOfQuotedMessageLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgloc_qlng");
          final int _cursorIndexOfQuotedMessageLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgloc_qaddress");
          final int _cursorIndexOfQuotedMessageLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgloc_qname");
          final int _cursorIndexOfQuotedMessageLocationLatStr = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgloc_qlatStr");
          final int _cursorIndexOfQuotedMessageLocationLngStr = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgloc_qlngStr");
          // Sized to the cursor's row count up front. An empty table yields an empty list, never
          // null.
          final List<TempMessage> _result = new ArrayList<TempMessage>(_cursor.getCount());
          // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final TempMessage _item;
            final RealmLocation _tmpLocation;
            // Builds a location only if at least one of its seven columns is non-null. Because the
            // writers in this class always store a non-null primarykey, lat and lng for a present
            // location, this restores exactly the null or non-null state that was written.
            if (!(_cursor.isNull(_cursorIndexOfLocationPrimarykey) && _cursor.isNull(_cursorIndexOfLocationLat) && _cursor.isNull(_cursorIndexOfLocationLng) && _cursor.isNull(_cursorIndexOfLocationAddress) && _cursor.isNull(_cursorIndexOfLocationName) && _cursor.isNull(_cursorIndexOfLocationLatStr) && _cursor.isNull(_cursorIndexOfLocationLngStr))) {
              _tmpLocation = new RealmLocation();
              _tmpLocation.setPrimarykey(_cursor.getInt(_cursorIndexOfLocationPrimarykey));
              // lat and lng are read as doubles to match the bindDouble calls on the write side.
              _tmpLocation.setLat(_cursor.getDouble(_cursorIndexOfLocationLat));
              _tmpLocation.setLng(_cursor.getDouble(_cursorIndexOfLocationLng));
              // Each string column maps NULL to a null field through isNull, so an absent address,
              // name, latStr or lngStr stays null on the rebuilt location.
              if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
                _tmpLocation.setAddress(null);
              } else {
                _tmpLocation.setAddress(_cursor.getString(_cursorIndexOfLocationAddress));
              }
              if (_cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpLocation.setName(null);
              } else {
                _tmpLocation.setName(_cursor.getString(_cursorIndexOfLocationName));
              }
              if (_cursor.isNull(_cursorIndexOfLocationLatStr)) {
                _tmpLocation.setLatStr(null);
              } else {
                _tmpLocation.setLatStr(_cursor.getString(_cursorIndexOfLocationLatStr));
              }
              if (_cursor.isNull(_cursorIndexOfLocationLngStr)) {
                _tmpLocation.setLngStr(null);
              } else {
                _tmpLocation.setLngStr(_cursor.getString(_cursorIndexOfLocationLngStr));
              }
            }  else  {
              // All seven location columns were NULL, so the message gets no location object.
              _tmpLocation = null;
            }
            final QuotedMessage _tmpQuotedMessage;
            // A quoted message counts as present when any of its twenty columns, nested location
            // included, is non-null. Example: a row whose qquted_msgprimarykey is 5 and whose
            // other quoted string columns are NULL still yields a QuotedMessage with primarykey 5,
            // null strings and a null location.
            if (!(_cursor.isNull(_cursorIndexOfQuotedMessagePrimarykey) && _cursor.isNull(_cursorIndexOfQuotedMessageMessageId) && _cursor.isNull(_cursorIndexOfQuotedMessageFromId) && _cursor.isNull(_cursorIndexOfQuotedMessageFromPhone) && _cursor.isNull(_cursorIndexOfQuotedMessageToId) && _cursor.isNull(_cursorIndexOfQuotedMessageType) && _cursor.isNull(_cursorIndexOfQuotedMessageContent) && _cursor.isNull(_cursorIndexOfQuotedMessageMetadata) && _cursor.isNull(_cursorIndexOfQuotedMessageMediaDuration) && _cursor.isNull(_cursorIndexOfQuotedMessageThumb) && _cursor.isNull(_cursorIndexOfQuotedMessageFileSize) && _cursor.isNull(_cursorIndexOfQuotedMessageIsBroadcast) && _cursor.isNull(_cursorIndexOfQuotedMessageEncryptionType) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationPrimarykey) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLat) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLng) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationAddress) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationName) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLatStr) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLngStr))) {
              final RealmLocation _tmpQuotedMessageLocation;
              // The nested location is decided first, from columns 43 to 49 only, so it can be
              // attached after the quoted message's own fields are set.
              if (!(_cursor.isNull(_cursorIndexOfQuotedMessageLocationPrimarykey) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLat) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLng) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationAddress) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationName) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLatStr) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLngStr))) {
                _tmpQuotedMessageLocation = new RealmLocation();
                _tmpQuotedMessageLocation.setPrimarykey(_cursor.getInt(_cursorIndexOfQuotedMessageLocationPrimarykey));
                _tmpQuotedMessageLocation.setLat(_cursor.getDouble(_cursorIndexOfQuotedMessageLocationLat));
                _tmpQuotedMessageLocation.setLng(_cursor.getDouble(_cursorIndexOfQuotedMessageLocationLng));
                if (_cursor.isNull(_cursorIndexOfQuotedMessageLocationAddress)) {
                  _tmpQuotedMessageLocation.setAddress(null);
                } else {
                  _tmpQuotedMessageLocation.setAddress(_cursor.getString(_cursorIndexOfQuotedMessageLocationAddress));
                }
                if (_cursor.isNull(_cursorIndexOfQuotedMessageLocationName)) {
                  _tmpQuotedMessageLocation.setName(null);
                } else {
                  _tmpQuotedMessageLocation.setName(_cursor.getString(_cursorIndexOfQuotedMessageLocationName));
                }
                if (_cursor.isNull(_cursorIndexOfQuotedMessageLocationLatStr)) {
                  _tmpQuotedMessageLocation.setLatStr(null);
                } else {
                  _tmpQuotedMessageLocation.setLatStr(_cursor.getString(_cursorIndexOfQuotedMessageLocationLatStr));
                }
                if (_cursor.isNull(_cursorIndexOfQuotedMessageLocationLngStr)) {
                  _tmpQuotedMessageLocation.setLngStr(null);
                } else {
                  _tmpQuotedMessageLocation.setLngStr(_cursor.getString(_cursorIndexOfQuotedMessageLocationLngStr));
                }
              }  else  {
                // A quoted message can exist without a location; only its seven location columns
                // being all NULL leads here.
                _tmpQuotedMessageLocation = null;
              }
              _tmpQuotedMessage = new QuotedMessage();
              // For rows written by this class the quoted primarykey is non-null whenever the
              // quoted message is present.
              _tmpQuotedMessage.setPrimarykey(_cursor.getInt(_cursorIndexOfQuotedMessagePrimarykey));
              if (_cursor.isNull(_cursorIndexOfQuotedMessageMessageId)) {
                _tmpQuotedMessage.setMessageId(null);
              } else {
                _tmpQuotedMessage.setMessageId(_cursor.getString(_cursorIndexOfQuotedMessageMessageId));
              }
              if (_cursor.isNull(_cursorIndexOfQuotedMessageFromId)) {
                _tmpQuotedMessage.setFromId(null);
              } else {
                _tmpQuotedMessage.setFromId(_cursor.getString(_cursorIndexOfQuotedMessageFromId));
              }
              if (_cursor.isNull(_cursorIndexOfQuotedMessageFromPhone)) {
                _tmpQuotedMessage.setFromPhone(null);
              } else {
                _tmpQuotedMessage.setFromPhone(_cursor.getString(_cursorIndexOfQuotedMessageFromPhone));
              }
              if (_cursor.isNull(_cursorIndexOfQuotedMessageToId)) {
                _tmpQuotedMessage.setToId(null);
              } else {
                _tmpQuotedMessage.setToId(_cursor.getString(_cursorIndexOfQuotedMessageToId));
              }
              // type is read with getInt and no null check, matching the writers, which always
              // bind it for a present quoted message.
              _tmpQuotedMessage.setType(_cursor.getInt(_cursorIndexOfQuotedMessageType));
              if (_cursor.isNull(_cursorIndexOfQuotedMessageContent)) {
                _tmpQuotedMessage.setContent(null);
              } else {
                _tmpQuotedMessage.setContent(_cursor.getString(_cursorIndexOfQuotedMessageContent));
              }
              if (_cursor.isNull(_cursorIndexOfQuotedMessageMetadata)) {
                _tmpQuotedMessage.setMetadata(null);
              } else {
                _tmpQuotedMessage.setMetadata(_cursor.getString(_cursorIndexOfQuotedMessageMetadata));
              }
              if (_cursor.isNull(_cursorIndexOfQuotedMessageMediaDuration)) {
                _tmpQuotedMessage.setMediaDuration(null);
              } else {
                _tmpQuotedMessage.setMediaDuration(_cursor.getString(_cursorIndexOfQuotedMessageMediaDuration));
              }
              if (_cursor.isNull(_cursorIndexOfQuotedMessageThumb)) {
                _tmpQuotedMessage.setThumb(null);
              } else {
                _tmpQuotedMessage.setThumb(_cursor.getString(_cursorIndexOfQuotedMessageThumb));
              }
              if (_cursor.isNull(_cursorIndexOfQuotedMessageFileSize)) {
                _tmpQuotedMessage.setFileSize(null);
              } else {
                _tmpQuotedMessage.setFileSize(_cursor.getString(_cursorIndexOfQuotedMessageFileSize));
              }
              final boolean _tmpIsBroadcast;
              // Any non-zero stored value counts as broadcast and 0 as not, undoing the 1 or 0
              // encoding used on write.
              _tmpIsBroadcast = _cursor.getInt(_cursorIndexOfQuotedMessageIsBroadcast) != 0;
              _tmpQuotedMessage.setBroadcast(_tmpIsBroadcast);
              if (_cursor.isNull(_cursorIndexOfQuotedMessageEncryptionType)) {
                _tmpQuotedMessage.setEncryptionType(null);
              } else {
                _tmpQuotedMessage.setEncryptionType(_cursor.getString(_cursorIndexOfQuotedMessageEncryptionType));
              }
              // The location may be null here, which leaves the quoted message without a location.
              _tmpQuotedMessage.setLocation(_tmpQuotedMessageLocation);
            }  else  {
              // All twenty quoted columns were NULL, so the message has no quoted message.
              _tmpQuotedMessage = null;
            }
            // The top-level message is filled after its nested parts are built; each nullable
            // string column maps NULL to a null field through isNull.
            _item = new TempMessage();
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _item.setMessageId(null);
            } else {
              _item.setMessageId(_cursor.getString(_cursorIndexOfMessageId));
            }
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _item.setFromId(null);
            } else {
              _item.setFromId(_cursor.getString(_cursorIndexOfFromId));
            }
            if (_cursor.isNull(_cursorIndexOfFromPhone)) {
              _item.setFromPhone(null);
            } else {
              _item.setFromPhone(_cursor.getString(_cursorIndexOfFromPhone));
            }
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _item.setToId(null);
            } else {
              _item.setToId(_cursor.getString(_cursorIndexOfToId));
            }
            // type, messageStat and downloadUploadStat are read with getInt and no null check,
            // matching the writers, which always bind them.
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _item.setContent(null);
            } else {
              _item.setContent(_cursor.getString(_cursorIndexOfContent));
            }
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _item.setTimestamp(null);
            } else {
              _item.setTimestamp(_cursor.getString(_cursorIndexOfTimestamp));
            }
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _item.setChatId(null);
            } else {
              _item.setChatId(_cursor.getString(_cursorIndexOfChatId));
            }
            _item.setMessageStat(_cursor.getInt(_cursorIndexOfMessageStat));
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _item.setLocalPath(null);
            } else {
              _item.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
            }
            _item.setDownloadUploadStat(_cursor.getInt(_cursorIndexOfDownloadUploadStat));
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _item.setMetadata(null);
            } else {
              _item.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
            }
            // Each stored flag becomes true for any non-zero value and false for 0.
            final boolean _tmpVoiceMessageSeen;
            _tmpVoiceMessageSeen = _cursor.getInt(_cursorIndexOfVoiceMessageSeen) != 0;
            _item.setVoiceMessageSeen(_tmpVoiceMessageSeen);
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _item.setMediaDuration(null);
            } else {
              _item.setMediaDuration(_cursor.getString(_cursorIndexOfMediaDuration));
            }
            if (_cursor.isNull(_cursorIndexOfThumb)) {
              _item.setThumb(null);
            } else {
              _item.setThumb(_cursor.getString(_cursorIndexOfThumb));
            }
            final boolean _tmpIsForwarded;
            _tmpIsForwarded = _cursor.getInt(_cursorIndexOfIsForwarded) != 0;
            _item.setForwarded(_tmpIsForwarded);
            if (_cursor.isNull(_cursorIndexOfVideoThumb)) {
              _item.setVideoThumb(null);
            } else {
              _item.setVideoThumb(_cursor.getString(_cursorIndexOfVideoThumb));
            }
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _item.setFileSize(null);
            } else {
              _item.setFileSize(_cursor.getString(_cursorIndexOfFileSize));
            }
            // Group, broadcast and seen flags are read from their own columns; the outer broadcast
            // flag is independent of the quoted message's flag read earlier.
            final boolean _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup) != 0;
            _item.setGroup(_tmpIsGroup);
            final boolean _tmpIsBroadcast_1;
            _tmpIsBroadcast_1 = _cursor.getInt(_cursorIndexOfIsBroadcast) != 0;
            _item.setBroadcast(_tmpIsBroadcast_1);
            final boolean _tmpIsSeen;
            _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen) != 0;
            _item.setSeen(_tmpIsSeen);
            if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
              _item.setEncryptionType(null);
            } else {
              _item.setEncryptionType(_cursor.getString(_cursorIndexOfEncryptionType));
            }
            // Attaches the nested objects built above; either may be null, and each is a fresh
            // object for this row.
            _item.setLocation(_tmpLocation);
            _item.setQuotedMessage(_tmpQuotedMessage);
            _result.add(_item);
          }
          // A new list is built on every run, so each emitted value is a separate snapshot of the
          // table.
          return _result;
        } finally {
          // The cursor is closed after every run, including when mapping throws, while the query
          // object stays alive for the next rerun.
          _cursor.close();
        }
      }

      // Releases the shared query back to Room's pool only when the callable is garbage-collected,
      // because each rerun of the LiveData needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one message by messageId on the calling thread and returns it, or null if no row
   * matches. With LIMIT 1, if several rows share the id only the first one SQLite returns is
   * mapped. A null id binds NULL, matches no row, and so returns null.
   */
  @Override
  public TempMessage getMessageData(final String id) {
    final String _sql = "SELECT * FROM TempMessage WHERE messageId = ? LIMIT 1";
    // Acquired from Room's query pool with one argument slot and released in the finally block
    // below, so every path returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Checked after binding and before the query runs, so a call from inside a suspending
    // transaction fails before the database is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name exactly as in getAll, so both readers break the same way if
      // a column is renamed without updating them.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPhone");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfMessageStat = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStat");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfDownloadUploadStat = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUploadStat");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfVoiceMessageSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceMessageSeen");
      final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDuration");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
      final int _cursorIndexOfVideoThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumb");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfIsBroadcast = CursorUtil.getColumnIndexOrThrow(_cursor, "isBroadcast");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionType");
      final int _cursorIndexOfLocationPrimarykey = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_loc_relmprimarykey");
      final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_loc_relmlat");
      final int _cursorIndexOfLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_loc_relmlng");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_loc_relmaddress");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_loc_relmname");
      final int _cursorIndexOfLocationLatStr = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_loc_relmlatStr");
      final int _cursorIndexOfLocationLngStr = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_loc_relmlngStr");
      final int _cursorIndexOfQuotedMessagePrimarykey = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgprimarykey");
      final int _cursorIndexOfQuotedMessageMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgmessageId");
      final int _cursorIndexOfQuotedMessageFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgfromId");
      final int _cursorIndexOfQuotedMessageFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgfromPhone");
      final int _cursorIndexOfQuotedMessageToId = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgtoId");
      final int _cursorIndexOfQuotedMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgtype");
      final int _cursorIndexOfQuotedMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgcontent");
      final int _cursorIndexOfQuotedMessageMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgmetadata");
      final int _cursorIndexOfQuotedMessageMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgmediaDuration");
      final int _cursorIndexOfQuotedMessageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgthumb");
      final int _cursorIndexOfQuotedMessageFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgfileSize");
      final int _cursorIndexOfQuotedMessageIsBroadcast = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgisBroadcast");
      final int _cursorIndexOfQuotedMessageEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgencryptionType");
      final int _cursorIndexOfQuotedMessageLocationPrimarykey = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgloc_qprimarykey");
      final int _cursorIndexOfQuotedMessageLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgloc_qlat");
      final int _cursorIndexOfQuotedMessageLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgloc_qlng");
      final int _cursorIndexOfQuotedMessageLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgloc_qaddress");
      final int _cursorIndexOfQuotedMessageLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgloc_qname");
      final int _cursorIndexOfQuotedMessageLocationLatStr = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgloc_qlatStr");
      final int _cursorIndexOfQuotedMessageLocationLngStr = CursorUtil.getColumnIndexOrThrow(_cursor, "qquted_msgloc_qlngStr");
      final TempMessage _result;
      // moveToFirst returns false when no row matched, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        _result = new TempMessage();
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _result.setMessageId(null);
        } else {
          _result.setMessageId(_cursor.getString(_cursorIndexOfMessageId));
        }
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _result.setFromId(null);
        } else {
          _result.setFromId(_cursor.getString(_cursorIndexOfFromId));
        }
        if (_cursor.isNull(_cursorIndexOfFromPhone)) {
          _result.setFromPhone(null);
        } else {
          _result.setFromPhone(_cursor.getString(_cursorIndexOfFromPhone));
        }
        if (_cursor.isNull(_cursorIndexOfToId)) {
          _result.setToId(null);
        } else {
          _result.setToId(_cursor.getString(_cursorIndexOfToId));
        }
        // type, messageStat and downloadUploadStat are read with getInt and no null check, as in
        // getAll.
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.setContent(null);
        } else {
          _result.setContent(_cursor.getString(_cursorIndexOfContent));
        }
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _result.setTimestamp(null);
        } else {
          _result.setTimestamp(_cursor.getString(_cursorIndexOfTimestamp));
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _result.setChatId(null);
        } else {
          _result.setChatId(_cursor.getString(_cursorIndexOfChatId));
        }
        _result.setMessageStat(_cursor.getInt(_cursorIndexOfMessageStat));
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _result.setLocalPath(null);
        } else {
          _result.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        }
        _result.setDownloadUploadStat(_cursor.getInt(_cursorIndexOfDownloadUploadStat));
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _result.setMetadata(null);
        } else {
          _result.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
        }
        // Flags are decoded as any non-zero value meaning true, the same rule getAll uses.
        final boolean _tmpVoiceMessageSeen;
        _tmpVoiceMessageSeen = _cursor.getInt(_cursorIndexOfVoiceMessageSeen) != 0;
        _result.setVoiceMessageSeen(_tmpVoiceMessageSeen);
        if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
          _result.setMediaDuration(null);
        } else {
          _result.setMediaDuration(_cursor.getString(_cursorIndexOfMediaDuration));
        }
        if (_cursor.isNull(_cursorIndexOfThumb)) {
          _result.setThumb(null);
        } else {
          _result.setThumb(_cursor.getString(_cursorIndexOfThumb));
        }
        final boolean _tmpIsForwarded;
        _tmpIsForwarded = _cursor.getInt(_cursorIndexOfIsForwarded) != 0;
        _result.setForwarded(_tmpIsForwarded);
        if (_cursor.isNull(_cursorIndexOfVideoThumb)) {
          _result.setVideoThumb(null);
        } else {
          _result.setVideoThumb(_cursor.getString(_cursorIndexOfVideoThumb));
        }
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _result.setFileSize(null);
        } else {
          _result.setFileSize(_cursor.getString(_cursorIndexOfFileSize));
        }
        final boolean _tmpIsGroup;
        _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup) != 0;
        _result.setGroup(_tmpIsGroup);
        final boolean _tmpIsBroadcast;
        _tmpIsBroadcast = _cursor.getInt(_cursorIndexOfIsBroadcast) != 0;
        _result.setBroadcast(_tmpIsBroadcast);
        final boolean _tmpIsSeen;
        _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen) != 0;
        _result.setSeen(_tmpIsSeen);
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _result.setEncryptionType(null);
        } else {
          _result.setEncryptionType(_cursor.getString(_cursorIndexOfEncryptionType));
        }
        // Same all-NULL test as getAll: the location is built only when at least one of its seven
        // columns holds a value.
        final RealmLocation _tmpLocation;
        if (!(_cursor.isNull(_cursorIndexOfLocationPrimarykey) && _cursor.isNull(_cursorIndexOfLocationLat) && _cursor.isNull(_cursorIndexOfLocationLng) && _cursor.isNull(_cursorIndexOfLocationAddress) && _cursor.isNull(_cursorIndexOfLocationName) && _cursor.isNull(_cursorIndexOfLocationLatStr) && _cursor.isNull(_cursorIndexOfLocationLngStr))) {
          _tmpLocation = new RealmLocation();
          _tmpLocation.setPrimarykey(_cursor.getInt(_cursorIndexOfLocationPrimarykey));
          _tmpLocation.setLat(_cursor.getDouble(_cursorIndexOfLocationLat));
          _tmpLocation.setLng(_cursor.getDouble(_cursorIndexOfLocationLng));
          if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
            _tmpLocation.setAddress(null);
          } else {
            _tmpLocation.setAddress(_cursor.getString(_cursorIndexOfLocationAddress));
          }
          if (_cursor.isNull(_cursorIndexOfLocationName)) {
            _tmpLocation.setName(null);
          } else {
            _tmpLocation.setName(_cursor.getString(_cursorIndexOfLocationName));
          }
          if (_cursor.isNull(_cursorIndexOfLocationLatStr)) {
            _tmpLocation.setLatStr(null);
          } else {
            _tmpLocation.setLatStr(_cursor.getString(_cursorIndexOfLocationLatStr));
          }
          if (_cursor.isNull(_cursorIndexOfLocationLngStr)) {
            _tmpLocation.setLngStr(null);
          } else {
            _tmpLocation.setLngStr(_cursor.getString(_cursorIndexOfLocationLngStr));
          }
        }  else  {
          _tmpLocation = null;
        }
        // Unlike getAll, the message object exists first and its nested parts are attached as they
        // are built; the resulting object has the same content either way.
        _result.setLocation(_tmpLocation);
        final QuotedMessage _tmpQuotedMessage;
        // Same rule as getAll: the quoted message is present when any of its twenty columns,
        // nested location included, is non-null.
        if (!(_cursor.isNull(_cursorIndexOfQuotedMessagePrimarykey) && _cursor.isNull(_cursorIndexOfQuotedMessageMessageId) && _cursor.isNull(_cursorIndexOfQuotedMessageFromId) && _cursor.isNull(_cursorIndexOfQuotedMessageFromPhone) && _cursor.isNull(_cursorIndexOfQuotedMessageToId) && _cursor.isNull(_cursorIndexOfQuotedMessageType) && _cursor.isNull(_cursorIndexOfQuotedMessageContent) && _cursor.isNull(_cursorIndexOfQuotedMessageMetadata) && _cursor.isNull(_cursorIndexOfQuotedMessageMediaDuration) && _cursor.isNull(_cursorIndexOfQuotedMessageThumb) && _cursor.isNull(_cursorIndexOfQuotedMessageFileSize) && _cursor.isNull(_cursorIndexOfQuotedMessageIsBroadcast) && _cursor.isNull(_cursorIndexOfQuotedMessageEncryptionType) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationPrimarykey) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLat) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLng) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationAddress) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationName) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLatStr) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLngStr))) {
          final RealmLocation _tmpQuotedMessageLocation;
          // The quoted message's location is tested on its own seven columns, so a quoted message
          // without a location comes back with a null location.
          if (!(_cursor.isNull(_cursorIndexOfQuotedMessageLocationPrimarykey) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLat) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLng) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationAddress) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationName) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLatStr) && _cursor.isNull(_cursorIndexOfQuotedMessageLocationLngStr))) {
            _tmpQuotedMessageLocation = new RealmLocation();
            _tmpQuotedMessageLocation.setPrimarykey(_cursor.getInt(_cursorIndexOfQuotedMessageLocationPrimarykey));
            _tmpQuotedMessageLocation.setLat(_cursor.getDouble(_cursorIndexOfQuotedMessageLocationLat));
            _tmpQuotedMessageLocation.setLng(_cursor.getDouble(_cursorIndexOfQuotedMessageLocationLng));
            if (_cursor.isNull(_cursorIndexOfQuotedMessageLocationAddress)) {
              _tmpQuotedMessageLocation.setAddress(null);
            } else {
              _tmpQuotedMessageLocation.setAddress(_cursor.getString(_cursorIndexOfQuotedMessageLocationAddress));
            }
            if (_cursor.isNull(_cursorIndexOfQuotedMessageLocationName)) {
              _tmpQuotedMessageLocation.setName(null);
            } else {
              _tmpQuotedMessageLocation.setName(_cursor.getString(_cursorIndexOfQuotedMessageLocationName));
            }
            if (_cursor.isNull(_cursorIndexOfQuotedMessageLocationLatStr)) {
              _tmpQuotedMessageLocation.setLatStr(null);
            } else {
              _tmpQuotedMessageLocation.setLatStr(_cursor.getString(_cursorIndexOfQuotedMessageLocationLatStr));
            }
            if (_cursor.isNull(_cursorIndexOfQuotedMessageLocationLngStr)) {
              _tmpQuotedMessageLocation.setLngStr(null);
            } else {
              _tmpQuotedMessageLocation.setLngStr(_cursor.getString(_cursorIndexOfQuotedMessageLocationLngStr));
            }
          }  else  {
            _tmpQuotedMessageLocation = null;
          }
          _tmpQuotedMessage = new QuotedMessage();
          // For rows written by this class this column is non-null whenever the quoted message is
          // present.
          _tmpQuotedMessage.setPrimarykey(_cursor.getInt(_cursorIndexOfQuotedMessagePrimarykey));
          if (_cursor.isNull(_cursorIndexOfQuotedMessageMessageId)) {
            _tmpQuotedMessage.setMessageId(null);
          } else {
            _tmpQuotedMessage.setMessageId(_cursor.getString(_cursorIndexOfQuotedMessageMessageId));
          }
          if (_cursor.isNull(_cursorIndexOfQuotedMessageFromId)) {
            _tmpQuotedMessage.setFromId(null);
          } else {
            _tmpQuotedMessage.setFromId(_cursor.getString(_cursorIndexOfQuotedMessageFromId));
          }
          if (_cursor.isNull(_cursorIndexOfQuotedMessageFromPhone)) {
            _tmpQuotedMessage.setFromPhone(null);
          } else {
            _tmpQuotedMessage.setFromPhone(_cursor.getString(_cursorIndexOfQuotedMessageFromPhone));
          }
          if (_cursor.isNull(_cursorIndexOfQuotedMessageToId)) {
            _tmpQuotedMessage.setToId(null);
          } else {
            _tmpQuotedMessage.setToId(_cursor.getString(_cursorIndexOfQuotedMessageToId));
          }
          _tmpQuotedMessage.setType(_cursor.getInt(_cursorIndexOfQuotedMessageType));
          if (_cursor.isNull(_cursorIndexOfQuotedMessageContent)) {
            _tmpQuotedMessage.setContent(null);
          } else {
            _tmpQuotedMessage.setContent(_cursor.getString(_cursorIndexOfQuotedMessageContent));
          }
          if (_cursor.isNull(_cursorIndexOfQuotedMessageMetadata)) {
            _tmpQuotedMessage.setMetadata(null);
          } else {
            _tmpQuotedMessage.setMetadata(_cursor.getString(_cursorIndexOfQuotedMessageMetadata));
          }
          if (_cursor.isNull(_cursorIndexOfQuotedMessageMediaDuration)) {
            _tmpQuotedMessage.setMediaDuration(null);
          } else {
            _tmpQuotedMessage.setMediaDuration(_cursor.getString(_cursorIndexOfQuotedMessageMediaDuration));
          }
          if (_cursor.isNull(_cursorIndexOfQuotedMessageThumb)) {
            _tmpQuotedMessage.setThumb(null);
          } else {
            _tmpQuotedMessage.setThumb(_cursor.getString(_cursorIndexOfQuotedMessageThumb));
          }
          if (_cursor.isNull(_cursorIndexOfQuotedMessageFileSize)) {
            _tmpQuotedMessage.setFileSize(null);
          } else {
            _tmpQuotedMessage.setFileSize(_cursor.getString(_cursorIndexOfQuotedMessageFileSize));
          }
          final boolean _tmpIsBroadcast_1;
          // The quoted broadcast flag is decoded from its own column, separate from the outer
          // message's flag.
          _tmpIsBroadcast_1 = _cursor.getInt(_cursorIndexOfQuotedMessageIsBroadcast) != 0;
          _tmpQuotedMessage.setBroadcast(_tmpIsBroadcast_1);
          if (_cursor.isNull(_cursorIndexOfQuotedMessageEncryptionType)) {
            _tmpQuotedMessage.setEncryptionType(null);
          } else {
            _tmpQuotedMessage.setEncryptionType(_cursor.getString(_cursorIndexOfQuotedMessageEncryptionType));
          }
          // Attaches the nested location, which may be null.
          _tmpQuotedMessage.setLocation(_tmpQuotedMessageLocation);
        }  else  {
          _tmpQuotedMessage = null;
        }
        // A null quoted message is stored as-is when all quoted columns were NULL.
        _result.setQuotedMessage(_tmpQuotedMessage);
      } else {
        // No row matched, including the case where id was null.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query it came from; both happen even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the type converters this DAO needs; every column maps directly to a string, integer or
   * double, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
