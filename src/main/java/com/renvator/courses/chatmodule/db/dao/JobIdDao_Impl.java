/*
 * Stores and finds JobId rows through a Room insertion adapter, shared delete statements and the
 * DaoQueries helpers, each write in its own transaction. Both lookups and the single delete also
 * filter on the voice-message flag. So a query for voice jobs never returns or removes a non-voice
 * row with the same id.
 */
package com.renvator.courses.chatmodule.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvator.courses.chatmodule.model.realms.JobId;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JobIdDao_Impl implements JobIdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JobId> __insertionAdapterOfJobId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteJob;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JobIdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobId = new EntityInsertionAdapter<JobId>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `JobId` (`jobId`,`id`,`isVoiceMessage`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobId value) {
        stmt.bindLong(1, value.getJobId());
        DaoQueries.bindString(stmt, 2, value.getId());
        // The flag binds as 1 or 0, the same form bindArgs gives the boolean filters below, so the
        // equality tests match.
        stmt.bindLong(3, value.isVoiceMessage() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteJob = DaoQueries.statement(__db, "DELETE FROM JobId WHERE id = ? AND isVoiceMessage = ?");
    this.__preparedStmtOfDeleteAll = DaoQueries.statement(__db, "DELETE FROM JobId");
  }

  private static JobId __entityCursorConverter_JobId(Cursor _cursor) {
    // The constructor takes id, jobId, isVoiceMessage, which differs from the column order jobId,
    // id, isVoiceMessage used for inserts.
    return new JobId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "jobId")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isVoiceMessage")) != 0);
  }

  @Override
  public void insert(final JobId jobId) {
    DaoQueries.inTransaction(__db, () -> __insertionAdapterOfJobId.insert(jobId));
  }

  @Override
  public List<JobId> getJob(final String id, final boolean isVoiceMessage) {
    // Returns every match as a list, empty when none. E.g. id "a" with true returns only the rows
    // stored with isVoiceMessage 1.
    return DaoQueries.queryList(__db, "SELECT * FROM JobId WHERE id = ? AND isVoiceMessage = ?", JobIdDao_Impl::__entityCursorConverter_JobId, id, isVoiceMessage);
  }

  @Override
  public List<JobId> getJobwithJobID(final int jobId, final boolean isVoiceMessage) {
    // The int jobId binds as a long through bindArgs' Number branch.
    return DaoQueries.queryList(__db, "SELECT * FROM JobId WHERE jobId = ? AND isVoiceMessage = ?", JobIdDao_Impl::__entityCursorConverter_JobId, jobId, isVoiceMessage);
  }

  @Override
  public void deleteJob(final String id, final boolean isVoiceMessage) {
    DaoQueries.execute(__db, __preparedStmtOfDeleteJob, id, isVoiceMessage);
  }

  @Override
  public Integer getCount() {
    // COUNT(*) gives one row, which holds 0 for an empty table.
    return DaoQueries.queryOne(__db, "SELECT COUNT(*) FROM JobId", _cursor -> _cursor.isNull(0) ? null : _cursor.getInt(0));
  }

  @Override
  public void deleteAll() {
    DaoQueries.execute(__db, __preparedStmtOfDeleteAll);
  }
}
