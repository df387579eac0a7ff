/*
 * Implements PromoDao for PromoContent rows over a Room database. The constructor builds one
 * insertion adapter and two reusable delete statements. Writes are handed to
 * CoroutinesRoom.execute as task objects from this package, and those tasks reach back into this
 * object's public fields for the database, adapter and statements. Reads build their Callables
 * inline, map each cursor row into a PromoContent column by column, and release the pooled query
 * in finally. The column order in the INSERT, the bind indexes, and the constructor calls in both
 * readers must stay aligned.
 */
package app.promo.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garmin.android.apps.vivokid.network.response.upsell.PromoContent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoDetailsDaoImpl implements PromoDao {
  // Database shared by every query here and by the task classes, which read this field directly to
  // begin and end their transactions.
  public final RoomDatabase __db;

  // Binds one PromoContent to the 18-placeholder INSERT; InsertPromosTask passes the whole list to
  // it inside its transaction.
  public final EntityInsertionAdapter<PromoContent> __insertionAdapterOfPromoContent;

  // Reusable DELETE by promoId, acquired and released by DeletePromoByIdTask on each call.
  public final SharedSQLiteStatement __preparedStmtOfDeletePromo;

  // Reusable DELETE of all rows, acquired and released by DeleteAllPromosTask on each call.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PromoDetailsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromoContent = new EntityInsertionAdapter<PromoContent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception instead of
        // replacing a row. The 18 columns listed here fix what indexes 1 to 18 mean in bind below.
        return "INSERT OR ABORT INTO `PromoContent` (`tableId`,`contentId`,`promoId`,`promotionType`,`country`,`language`,`title`,`body`,`imageUrl`,`primaryButtonText`,`primaryButtonAction`,`primaryButtonActionType`,`secondaryButtonText`,`secondaryButtonAction`,`secondaryButtonActionType`,`displayType`,`startDate`,`endDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoContent value) {
        // Each nullable field is tested first so that null is stored as SQL NULL; boxed ids are
        // unboxed for bindLong only in the else branch, which keeps a null id from throwing.
        if (value.getTableId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTableId());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getContentId());
        }
        if (value.getPromoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPromoId());
        }
        // Enum-typed fields are stored as the text that their stringValue converter returns, and a
        // null result becomes SQL NULL at index 4.
        final String _tmp = PromoContent.PromotionType.stringValue(value.getPromotionType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLanguage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBody());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageUrl());
        }
        if (value.getPrimaryButtonText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrimaryButtonText());
        }
        if (value.getPrimaryButtonAction() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrimaryButtonAction());
        }
        // The same ActionType converter serves both button action types, at index 12 here and at
        // index 15 below.
        final String _tmp_1 = PromoContent.ActionType.stringValue(value.getPrimaryButtonActionType());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getSecondaryButtonText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSecondaryButtonText());
        }
        if (value.getSecondaryButtonAction() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSecondaryButtonAction());
        }
        final String _tmp_2 = PromoContent.ActionType.stringValue(value.getSecondaryButtonActionType());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        // DisplayType at index 16 follows the same enum-to-text rule.
        final String _tmp_3 = PromoContent.DisplayType.stringValue(value.getDisplayType());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(17);
        } else {
          // Dates are bound as the stored strings, so no date parsing or checking happens on
          // insert.
          stmt.bindString(17, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEndDate());
        }
      }
    };
    this.__preparedStmtOfDeletePromo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound per call by DeletePromoByIdTask, so one shared statement
        // serves every promoId.
        final String _query = "DELETE FROM PromoContent WHERE promoId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row of PromoContent.
        final String _query = "DELETE FROM PromoContent";
        return _query;
      }
    };
  }

  // Writes and deletes run their statements in the task classes of this package, inside a
  // transaction on Room's transaction executor.
  @Override
  public Object insertPromos(final List<PromoContent> promos, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new InsertPromosTask(this, promos), $completion);
  }

  @Override
  public Object deletePromo(final int promoId, final Continuation<? super Unit> $completion) {
    // Uses the same transactional write path as insertPromos; the id is captured in the task and
    // bound only when the executor runs it.
    return CoroutinesRoom.execute(__db, true, new DeletePromoByIdTask(this, promoId), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllPromosTask(this), $completion);
  }

  // Returns the first row for promoId, or null when none exists; false sends this read through
  // Room's non-transactional path.
  public Object getPromoById(final int promoId, final Continuation<? super PromoContent> $completion) {
    final String _sql = "SELECT * FROM PromoContent WHERE promoId = ? LIMIT 1";
    // The pooled query is sized for one argument and is released in finally inside the Callable,
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the Callable is created, so the query is already complete when the
    // executor runs it.
    _statement.bindLong(_argIndex, promoId);
    return CoroutinesRoom.execute(__db, false, new Callable<PromoContent>() {
      @Override
      public PromoContent call() throws Exception {
        // Runs the bound query; the cursor must be closed in finally, or it keeps holding its
        // database resources.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once before reading, so the column order of
          // SELECT * does not matter; a missing column throws here, before any row is read.
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoId");
          final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPrimaryButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryButtonText");
          final int _cursorIndexOfPrimaryButtonAction = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryButtonAction");
          final int _cursorIndexOfPrimaryButtonActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryButtonActionType");
          final int _cursorIndexOfSecondaryButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryButtonText");
          final int _cursorIndexOfSecondaryButtonAction = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryButtonAction");
          final int _cursorIndexOfSecondaryButtonActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryButtonActionType");
          final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final PromoContent _result;
          // With LIMIT 1 the cursor holds at most one row; when several rows share the promoId,
          // the query has no ORDER BY, so SQLite decides which one is returned.
          if(_cursor.moveToFirst()) {
            final Long _tmpTableId;
            // getLong cannot express SQL NULL, so the cell is tested first to keep the boxed Long
            // null when the cell is NULL.
            if (_cursor.isNull(_cursorIndexOfTableId)) {
              _tmpTableId = null;
            } else {
              _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            }
            final Integer _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            }
            final Integer _tmpPromoId;
            if (_cursor.isNull(_cursorIndexOfPromoId)) {
              _tmpPromoId = null;
            } else {
              _tmpPromoId = _cursor.getInt(_cursorIndexOfPromoId);
            }
            final PromoContent.PromotionType _tmpPromotionType;
            final String _tmp;
            // Text cells need no null test because getString gives null for NULL; enum columns
            // pass that raw text to their fromString converter.
            _tmp = _cursor.getString(_cursorIndexOfPromotionType);
            _tmpPromotionType = PromoContent.PromotionType.fromString(_tmp);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpPrimaryButtonText;
            _tmpPrimaryButtonText = _cursor.getString(_cursorIndexOfPrimaryButtonText);
            final String _tmpPrimaryButtonAction;
            _tmpPrimaryButtonAction = _cursor.getString(_cursorIndexOfPrimaryButtonAction);
            final PromoContent.ActionType _tmpPrimaryButtonActionType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPrimaryButtonActionType);
            _tmpPrimaryButtonActionType = PromoContent.ActionType.fromString(_tmp_1);
            final String _tmpSecondaryButtonText;
            _tmpSecondaryButtonText = _cursor.getString(_cursorIndexOfSecondaryButtonText);
            final String _tmpSecondaryButtonAction;
            _tmpSecondaryButtonAction = _cursor.getString(_cursorIndexOfSecondaryButtonAction);
            final PromoContent.ActionType _tmpSecondaryButtonActionType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSecondaryButtonActionType);
            _tmpSecondaryButtonActionType = PromoContent.ActionType.fromString(_tmp_2);
            final PromoContent.DisplayType _tmpDisplayType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfDisplayType);
            _tmpDisplayType = PromoContent.DisplayType.fromString(_tmp_3);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            // The constructor arguments follow the same column order as the INSERT and bind above.
            _result = new PromoContent(_tmpTableId,_tmpContentId,_tmpPromoId,_tmpPromotionType,_tmpCountry,_tmpLanguage,_tmpTitle,_tmpBody,_tmpImageUrl,_tmpPrimaryButtonText,_tmpPrimaryButtonAction,_tmpPrimaryButtonActionType,_tmpSecondaryButtonText,_tmpSecondaryButtonAction,_tmpSecondaryButtonActionType,_tmpDisplayType,_tmpStartDate,_tmpEndDate);
          } else {
            // A promoId with no row yields null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, on both the returning path
          // and the throwing path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every PromoContent row ordered by tableId; for example, rows with tableId 3, 1 and 2
  // come back as 1, 2, 3. An empty table yields an empty list, not null.
  public Object getAllPromos(
      final Continuation<? super List<PromoContent>> $completion) {
    final String _sql = "SELECT * FROM PromoContent ORDER BY tableId";
    // The query has no arguments to bind, so the pooled query is sized 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<PromoContent>>() {
      @Override
      public List<PromoContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoId");
          final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPrimaryButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryButtonText");
          final int _cursorIndexOfPrimaryButtonAction = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryButtonAction");
          final int _cursorIndexOfPrimaryButtonActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryButtonActionType");
          final int _cursorIndexOfSecondaryButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryButtonText");
          final int _cursorIndexOfSecondaryButtonAction = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryButtonAction");
          final int _cursorIndexOfSecondaryButtonActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryButtonActionType");
          final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          // The capacity is preset to the row count, so the list does not grow while it fills.
          final List<PromoContent> _result = new ArrayList<PromoContent>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // does not run at all on an empty cursor.
          while(_cursor.moveToNext()) {
            final PromoContent _item;
            final Long _tmpTableId;
            // Uses the same NULL handling as getPromoById: numeric cells are tested first, and
            // text cells are read directly.
            if (_cursor.isNull(_cursorIndexOfTableId)) {
              _tmpTableId = null;
            } else {
              _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            }
            final Integer _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            }
            final Integer _tmpPromoId;
            if (_cursor.isNull(_cursorIndexOfPromoId)) {
              _tmpPromoId = null;
            } else {
              _tmpPromoId = _cursor.getInt(_cursorIndexOfPromoId);
            }
            final PromoContent.PromotionType _tmpPromotionType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPromotionType);
            _tmpPromotionType = PromoContent.PromotionType.fromString(_tmp);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpPrimaryButtonText;
            _tmpPrimaryButtonText = _cursor.getString(_cursorIndexOfPrimaryButtonText);
            final String _tmpPrimaryButtonAction;
            _tmpPrimaryButtonAction = _cursor.getString(_cursorIndexOfPrimaryButtonAction);
            final PromoContent.ActionType _tmpPrimaryButtonActionType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPrimaryButtonActionType);
            _tmpPrimaryButtonActionType = PromoContent.ActionType.fromString(_tmp_1);
            final String _tmpSecondaryButtonText;
            _tmpSecondaryButtonText = _cursor.getString(_cursorIndexOfSecondaryButtonText);
            final String _tmpSecondaryButtonAction;
            _tmpSecondaryButtonAction = _cursor.getString(_cursorIndexOfSecondaryButtonAction);
            final PromoContent.ActionType _tmpSecondaryButtonActionType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSecondaryButtonActionType);
            _tmpSecondaryButtonActionType = PromoContent.ActionType.fromString(_tmp_2);
            final PromoContent.DisplayType _tmpDisplayType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfDisplayType);
            _tmpDisplayType = PromoContent.DisplayType.fromString(_tmp_3);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            // Each row becomes a new PromoContent built in column order and is appended in the
            // order of the query.
            _item = new PromoContent(_tmpTableId,_tmpContentId,_tmpPromoId,_tmpPromotionType,_tmpCountry,_tmpLanguage,_tmpTitle,_tmpBody,_tmpImageUrl,_tmpPrimaryButtonText,_tmpPrimaryButtonAction,_tmpPrimaryButtonActionType,_tmpSecondaryButtonText,_tmpSecondaryButtonAction,_tmpSecondaryButtonActionType,_tmpDisplayType,_tmpStartDate,_tmpEndDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs in finally so the cursor and the pooled query are freed even when mapping a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
