/*
 * Implements `CategoryDao` on a `RoomDatabase`, with the SQL for each of the six tables written
 * out in this class. The constructor builds one insertion adapter and one shared delete statement
 * per table. Later insert and delete calls reuse these, each wrapping its work in its own
 * transaction. Query methods take a pooled query object, bind their filter values, copy every
 * cursor row into a new model object, and close the cursor and release the query in a finally
 * block. The slider and main category inserts run through `CoroutinesRoom` so Kotlin callers can
 * suspend. All other methods block the calling thread.
 */
package app.category2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartetia.app.model.ChildDatum;
import com.gartetia.app.model.ChildSubCatDatum;
import com.gartetia.app.model.MainCategory;
import com.gartetia.app.model.PdfDataModel;
import com.gartetia.app.model.SliderDatum;
import com.gartetia.app.model.SudCatDatum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Java Room DAO implementation.
 */
@SuppressWarnings("unchecked")
public final class CategoryDaoImpl implements CategoryDao {
   /**
    * The database every adapter and statement below is tied to. Every transaction begun in this
    * class begins and ends on this object.
    */
   private final RoomDatabase __db;

   /**
    * One insertion adapter per table. Each pairs an INSERT OR REPLACE text with a bind method that
    * fills the placeholders from one entity. Calling `insert(list)` runs that statement once per
    * element.
    */
   private final EntityInsertionAdapter<SliderDatum> __insertionAdapterOfSliderDatum;

   private final EntityInsertionAdapter<MainCategory> __insertionAdapterOfMainCategory;

   private final EntityInsertionAdapter<SudCatDatum> __insertionAdapterOfSudCatDatum;

   private final EntityInsertionAdapter<ChildSubCatDatum> __insertionAdapterOfChildSubCatDatum;

   private final EntityInsertionAdapter<ChildDatum> __insertionAdapterOfChildDatum;

   private final EntityInsertionAdapter<PdfDataModel> __insertionAdapterOfPdfDataModel;

   /**
    * One shared delete statement per table. `acquire` hands out the compiled statement and
    * `release` gives it back for reuse, so every `acquire` in this class is paired with a
    * `release` in a finally block.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteSliders;

   private final SharedSQLiteStatement __preparedStmtOfDeleteMainCategories;

   private final SharedSQLiteStatement __preparedStmtOfDeleteSubCategories;

   private final SharedSQLiteStatement __preparedStmtOfDeleteChildSubCategories;

   private final SharedSQLiteStatement __preparedStmtOfDeleteChildCategories;

   private final SharedSQLiteStatement __preparedStmtOfDeletePdfData;

   /**
    * Only builds adapters and statements; no SQL runs here. Each `createQuery` text is compiled
    * when its statement is first acquired, so a typo in one surfaces on first use, not at
    * construction.
    */
   public CategoryDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfSliderDatum = new EntityInsertionAdapter<SliderDatum>(__db) {
         @Override
         protected String createQuery() {
            // OR REPLACE means a row that clashes with an existing one on a unique key replaces it
            // instead of failing. Storing a freshly fetched list twice therefore overwrites rows
            // rather than throwing.
            return "INSERT OR REPLACE INTO `SliderDatum` (`id`,`sliderName`,`image`,`link`) VALUES (?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, SliderDatum entity) {
            // The adapter is typed to SliderDatum, so only a SliderDatum reaches here.
            bindSliderDatum(statement, (SliderDatum) entity);
         }

         // Placeholder numbers must follow the column list in the query: 1 id, 2 sliderName, 3
         // image, 4 link. Changing the order on one side without the other would store values in
         // the wrong columns.
         protected void bindSliderDatum(SupportSQLiteStatement statement, SliderDatum value) {
            // The id getter is bound with `bindLong` and no null branch, unlike the string fields
            // below.
            statement.bindLong(1, value.getId());
            
            // Each string field goes through `bindNull` when it is null, because `bindString` does
            // not accept null. The column then holds SQL NULL, which the read methods turn back
            // into a Java null.
            String sliderName = value.getSliderName();
            if (sliderName == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, sliderName);
            }
            String image = value.getImage();
            if (image == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, image);
            }
            String link = value.getLink();
            if (link == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, link);
            }
          }
      };
      this.__insertionAdapterOfMainCategory = new EntityInsertionAdapter<MainCategory>(__db) {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `MainCategory` (`id`,`categoryName`,`image`,`rowOrder`,`noOfSubcategories`,`maxlevel`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, MainCategory entity) {
            bindMainCategory(statement, (MainCategory) entity);
         }

         // Six placeholders in query order: 1 id, 2 categoryName, 3 image, 4 rowOrder, 5
         // noOfSubcategories, 6 maxlevel. `rowOrder` and `maxlevel` are bound as text, not
         // numbers.
         protected void bindMainCategory(SupportSQLiteStatement statement, MainCategory value) {
            statement.bindLong(1, value.getId());
            
            String categoryName = value.getCategoryName();
            if (categoryName == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, categoryName);
            }
            String image = value.getImage();
            if (image == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, image);
            }
            String rowOrder = value.getRowOrder();
            if (rowOrder == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, rowOrder);
            }
            // `noOfSubcategories` is a nullable `Integer`. Null becomes SQL NULL; otherwise the
            // value is unboxed and widened for `bindLong`, so 7 binds as 7L.
            Integer noOfSubcategories = value.getNoOfSubcategories();
            if (noOfSubcategories == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, noOfSubcategories);
            }
            String maxlevel = value.getMaxlevel();
            if (maxlevel == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, maxlevel);
            }
          }
      };
      this.__insertionAdapterOfSudCatDatum = new EntityInsertionAdapter<SudCatDatum>(__db) {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `SudCatDatum` (`id`,`maincatId`,`subcategoryName`,`image`,`status`,`rowOrder`,`childSubCategory`,`maxlevel`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, SudCatDatum entity) {
            bindSubCategory(statement, (SudCatDatum) entity);
         }

         // Eight placeholders in query order. `maincatId` at position 2 is the value
         // `getSubCategories` and `deleteSubCategories` filter on, so a row stored with a null
         // `maincatId` is never returned or removed by them.
         protected void bindSubCategory(SupportSQLiteStatement statement, SudCatDatum value) {
            statement.bindLong(1, value.getId());
            
            String maincatId = value.getMaincatId();
            if (maincatId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, maincatId);
            }
            String subcategoryName = value.getSubcategoryName();
            if (subcategoryName == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, subcategoryName);
            }
            String image = value.getImage();
            if (image == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, image);
            }
            String status = value.getStatus();
            if (status == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, status);
            }
            String rowOrder = value.getRowOrder();
            if (rowOrder == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, rowOrder);
            }
            // `childSubCategory` is a nullable `Integer` handled like `noOfSubcategories`: SQL
            // NULL for null, otherwise widened to long.
            Integer childSubCategory = value.getChildSubCategory();
            if (childSubCategory == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, childSubCategory);
            }
            String maxlevel = value.getMaxlevel();
            if (maxlevel == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, maxlevel);
            }
          }
      };
      this.__insertionAdapterOfChildSubCatDatum = new EntityInsertionAdapter<ChildSubCatDatum>(__db) {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `ChildSubCatDatum` (`id`,`maincatId`,`subcategoryId`,`childsubcategoryName`,`image`,`status`,`rowOrder`,`noOfChild`,`maxlevel`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, ChildSubCatDatum entity) {
            bindChildSubCategory(statement, (ChildSubCatDatum) entity);
         }

         // Nine placeholders in query order. `subcategoryId` at position 3 is the key
         // `getChildSubCategories` and `deleteChildSubCategories` match against.
         protected void bindChildSubCategory(SupportSQLiteStatement statement, ChildSubCatDatum value) {
            statement.bindLong(1, value.getId());
            
            String maincatId = value.getMaincatId();
            if (maincatId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, maincatId);
            }
            String subcategoryId = value.getSubcategoryId();
            if (subcategoryId == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, subcategoryId);
            }
            String childsubcategoryName = value.getChildsubcategoryName();
            if (childsubcategoryName == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, childsubcategoryName);
            }
            String image = value.getImage();
            if (image == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, image);
            }
            String status = value.getStatus();
            if (status == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, status);
            }
            String rowOrder = value.getRowOrder();
            if (rowOrder == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, rowOrder);
            }
            // `noOfChild` is bound straight from its getter with no null branch, unlike the
            // nullable `Integer` counts of the main and sub category tables.
            statement.bindLong(8, value.getNoOfChild());
            String maxlevel = value.getMaxlevel();
            if (maxlevel == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, maxlevel);
            }
          }
      };
      this.__insertionAdapterOfChildDatum = new EntityInsertionAdapter<ChildDatum>(__db) {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `ChildDatum` (`id`,`maincatId`,`subcategoryId`,`childSubcategoryId`,`childName`,`image`,`status`,`rowOrder`,`noOfPdf`,`maxlevel`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, ChildDatum entity) {
            bindChildCategory(statement, (ChildDatum) entity);
         }

         // Ten placeholders in query order. `childSubcategoryId` at position 4 is the lookup key
         // for `getChildCategories` and `deleteChildCategories`.
         protected void bindChildCategory(SupportSQLiteStatement statement, ChildDatum value) {
            statement.bindLong(1, value.getId());
            
            String maincatId = value.getMaincatId();
            if (maincatId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, maincatId);
            }
            String subcategoryId = value.getSubcategoryId();
            if (subcategoryId == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, subcategoryId);
            }
            String childSubcategoryId = value.getChildSubcategoryId();
            if (childSubcategoryId == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, childSubcategoryId);
            }
            String childName = value.getChildName();
            if (childName == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, childName);
            }
            String image = value.getImage();
            if (image == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, image);
            }
            String status = value.getStatus();
            if (status == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, status);
            }
            String rowOrder = value.getRowOrder();
            if (rowOrder == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, rowOrder);
            }
            // `noOfPdf` is bound straight from its getter with no null branch, as `noOfChild` is
            // for child subcategories.
            statement.bindLong(9, value.getNoOfPdf());
            String maxlevel = value.getMaxlevel();
            if (maxlevel == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, maxlevel);
            }
          }
      };
      this.__insertionAdapterOfPdfDataModel = new EntityInsertionAdapter<PdfDataModel>(__db) {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `PdfDataModel` (`id`,`category`,`subcategory`,`childSubcategoryId`,`image`,`question`,`maxlevel`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, PdfDataModel entity) {
            bindPdfData(statement, (PdfDataModel) entity);
          }

         // Seven placeholders in query order. Positions 2 to 4 (category, subcategory,
         // childSubcategoryId) together form the filter of `getPdfData` and `deletePdfData`, so a
         // row needs all three stored as non-null to be found by them.
         protected void bindPdfData(SupportSQLiteStatement statement, PdfDataModel value) {
            statement.bindLong(1, value.getId());
            
            String category = value.getCategory();
            if (category == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, category);
            }
            String subcategory = value.getSubcategory();
            if (subcategory == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, subcategory);
            }
            String childSubcategoryId = value.getChildSubcategoryId();
            if (childSubcategoryId == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, childSubcategoryId);
            }
            String image = value.getImage();
            if (image == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, image);
            }
            String question = value.getQuestion();
            if (question == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, question);
            }
            String maxlevel = value.getMaxlevel();
            if (maxlevel == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, maxlevel);
            }
          }
      };
      
      this.__preparedStmtOfDeleteSliders = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // No WHERE clause: running this empties the `SliderDatum` table in one statement.
            return "DELETE FROM SliderDatum";
          }
      };
      this.__preparedStmtOfDeleteMainCategories = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Empties the `MainCategory` table only. The statement itself leaves rows in the
            // subcategory, child and PDF tables as they are.
            return "DELETE FROM MainCategory";
          }
      };
      this.__preparedStmtOfDeleteSubCategories = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // The single ? is bound on each call. SQL equality with NULL is never true, so binding
            // a null id deletes no rows.
            return "DELETE FROM SudCatDatum WHERE maincatId = ?";
          }
      };
      this.__preparedStmtOfDeleteChildSubCategories = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Matches on `subcategoryId`, the same column `getChildSubCategories` filters on, so
            // deleting and re-reading use the same key.
            return "DELETE FROM ChildSubCatDatum WHERE subcategoryId = ?";
          }
      };
      this.__preparedStmtOfDeleteChildCategories = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Matches on `childSubcategoryId`, the same column `getChildCategories` filters on.
            return "DELETE FROM ChildDatum WHERE childSubcategoryId = ?";
          }
      };
      this.__preparedStmtOfDeletePdfData = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // All three conditions must hold. With category "a", subcategory "b" and id "c", only
            // rows equal to all three go; a row with category "a", subcategory "b" and id "d"
            // stays.
            return "DELETE FROM PdfDataModel WHERE category = ? AND subcategory = ? AND childSubcategoryId = ?";
          }
      };
   }

   // This DAO needs no type converters.
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

  
   /**
    * Hands the whole insert to `CoroutinesRoom.execute`. Passing true asks Room to run the
    * callable as a transaction on its own executor. The value returned is either `Unit` or the
    * suspension marker that the Kotlin caller resolves.
    */
   public Object insertSliders(final List<SliderDatum> sliders,
       final Continuation<? super Unit> __continuation) {
      Object result = CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() {
          // The explicit transaction makes the list land as one unit. If any row throws,
          // `setTransactionSuccessful` is skipped and `endTransaction` rolls back. For example, if
          // the third of three rows fails, none of the three stay stored.
          __db.beginTransaction();
          try {
            __insertionAdapterOfSliderDatum.insert(sliders);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, __continuation);
      return result;
   }

  
   /**
    * Binds all three filter values before opening the transaction. The outer finally then gives
    * the shared statement back whether or not the delete throws.
    */
   public void deletePdfData(String category, String subcategory,
       String childSubcategoryId) {
    // Throws if the caller is inside a suspending transaction but on a different coroutine context
    // from it, where a blocking database call would not take part in that transaction.
    __db.assertNotSuspendingTransaction();
      SupportSQLiteStatement __stmt = __preparedStmtOfDeletePdfData.acquire();
      int _argIndex = 1;
      // A null argument is bound as NULL. Because `category = NULL` is never true, a null in any
      // of the three positions makes the delete remove nothing.
      if (category == null) {
         __stmt.bindNull(_argIndex);
      } else {
         __stmt.bindString(_argIndex, category);
      }
      _argIndex = 2;
      if (subcategory == null) {
         __stmt.bindNull(_argIndex);
      } else {
         __stmt.bindString(_argIndex, subcategory);
      }
      _argIndex = 3;
      if (childSubcategoryId == null) {
         __stmt.bindNull(_argIndex);
      } else {
         __stmt.bindString(_argIndex, childSubcategoryId);
      }
      try {
      // The transaction opens inside the outer try, so the statement is still released if
      // `beginTransaction` itself throws.
      __db.beginTransaction();
      try {
         __stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }    } finally {
        __preparedStmtOfDeletePdfData.release(__stmt);
      }
   }

  
   /**
    * Blocking form of the insert pattern: the same all-or-nothing transaction, run on the caller's
    * thread. An empty list commits a transaction that writes nothing.
    */
   public void insertPdfData(final List<PdfDataModel> pdfData) {
    __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfPdfDataModel.insert(pdfData);
         __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }

   
   public List<PdfDataModel> getPdfData(String category, String subcategory,
       String childSubcategoryId) {
    final String _sql = "SELECT * FROM PdfDataModel WHERE category = ? AND subcategory = ? AND childSubcategoryId = ?";
      // The argument count given to `acquire` must equal the number of ? marks, here three, and
      // each index bound below must fall within it.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      int _argIndex = 1;
      if (category == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, category);
      }
      _argIndex = 2;
      if (subcategory == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, subcategory);
      }
      _argIndex = 3;
      if (childSubcategoryId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, childSubcategoryId);
      }
      __db.assertNotSuspendingTransaction();
      // Passing false reads the cursor directly instead of copying it first, and null means there
      // is no cancellation signal. The finally block must close the cursor and return the query
      // object to its pool, or both leak.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         // Column positions are looked up by name once, before the loop. A missing column throws
         // here instead of silently reading the wrong one.
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
         final int _cursorIndexOfSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory");
         final int _cursorIndexOfChildSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "childSubcategoryId");
         final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
         final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
         final int _cursorIndexOfMaxlevel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxlevel");
         // `getCount` presizes the list. There is no ORDER BY, so rows come back in whatever order
         // SQLite produces, and no match yields an empty list rather than null.
         final List<PdfDataModel> _result = new ArrayList<PdfDataModel>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCategory;
            // Each nullable text column is tested with `isNull` first, so a stored SQL NULL
            // becomes a Java null in the model.
            if (_cursor.isNull(_cursorIndexOfCategory)) {
               _tmpCategory = null;
            } else {
               _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSubcategory;
            if (_cursor.isNull(_cursorIndexOfSubcategory)) {
               _tmpSubcategory = null;
            } else {
               _tmpSubcategory = _cursor.getString(_cursorIndexOfSubcategory);
            }
            final String _tmpChildSubcategoryId;
            if (_cursor.isNull(_cursorIndexOfChildSubcategoryId)) {
               _tmpChildSubcategoryId = null;
            } else {
               _tmpChildSubcategoryId = _cursor.getString(_cursorIndexOfChildSubcategoryId);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
               _tmpImage = null;
            } else {
               _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
               _tmpQuestion = null;
            } else {
               _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpMaxlevel;
            if (_cursor.isNull(_cursorIndexOfMaxlevel)) {
               _tmpMaxlevel = null;
            } else {
               _tmpMaxlevel = _cursor.getString(_cursorIndexOfMaxlevel);
            }
            // Constructor arguments follow the model's parameter order, which has to stay in step
            // with the variables read above.
            _result.add(new PdfDataModel(_tmpId, _tmpCategory, _tmpSubcategory, _tmpChildSubcategoryId, _tmpImage, _tmpQuestion, _tmpMaxlevel));
          }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

  
   /**
    * Removes the child subcategory rows under one subcategory. Rows in `ChildDatum` or
    * `PdfDataModel` that refer to them are not touched by this statement.
    */
   public void deleteChildSubCategories(String subcategoryId) {
    __db.assertNotSuspendingTransaction();
      // Acquired before binding, so the outer finally below must release it even if the delete
      // fails.
      SupportSQLiteStatement __stmt = __preparedStmtOfDeleteChildSubCategories.acquire();
      int _argIndex = 1;
      if (subcategoryId == null) {
         __stmt.bindNull(_argIndex);
      } else {
         __stmt.bindString(_argIndex, subcategoryId);
      }
      try {
      __db.beginTransaction();
      try {
         __stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }    } finally {
        __preparedStmtOfDeleteChildSubCategories.release(__stmt);
      }
   }

  
   public List<MainCategory> getMainCategories() {
    final String _sql = "SELECT * FROM MainCategory";
      // The whole table is read with no filter, so `acquire` is told there are 0 arguments and
      // nothing is bound.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
         final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
         final int _cursorIndexOfRowOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "rowOrder");
         final int _cursorIndexOfNoOfSubcategories = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfSubcategories");
         final int _cursorIndexOfMaxlevel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxlevel");
         final List<MainCategory> _result = new ArrayList<MainCategory>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
               _tmpCategoryName = null;
            } else {
               _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
               _tmpImage = null;
            } else {
               _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpRowOrder;
            if (_cursor.isNull(_cursorIndexOfRowOrder)) {
               _tmpRowOrder = null;
            } else {
               _tmpRowOrder = _cursor.getString(_cursorIndexOfRowOrder);
            }
            // Read as a nullable `Integer`, so a stored NULL stays distinct from a stored 0 when
            // the `MainCategory` is rebuilt.
            final Integer _tmpNoOfSubcategories;
            if (_cursor.isNull(_cursorIndexOfNoOfSubcategories)) {
               _tmpNoOfSubcategories = null;
            } else {
               _tmpNoOfSubcategories = _cursor.getInt(_cursorIndexOfNoOfSubcategories);
            }
            final String _tmpMaxlevel;
            if (_cursor.isNull(_cursorIndexOfMaxlevel)) {
               _tmpMaxlevel = null;
            } else {
               _tmpMaxlevel = _cursor.getString(_cursorIndexOfMaxlevel);
            }
            _result.add(new MainCategory(_tmpId, _tmpCategoryName, _tmpImage, _tmpRowOrder, _tmpNoOfSubcategories, _tmpMaxlevel));
          }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

  
   /**
    * Same pattern as `insertSliders`: a suspending, all-or-nothing insert of the list, in which
    * clashing rows are replaced by OR REPLACE.
    */
   public Object insertMainCategories(final List<MainCategory> mainCategories,
       final Continuation<? super Unit> __continuation) {
      Object result = CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() {
          __db.beginTransaction();
          try {
            __insertionAdapterOfMainCategory.insert(mainCategories);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, __continuation);
      return result;
   }

  
   /**
    * Returns the subcategories whose `maincatId` text equals the argument. A null argument matches
    * no rows, because SQL equality with NULL is never true.
    */
   public List<SudCatDatum> getSubCategories(String maincatId) {
    final String _sql = "SELECT * FROM SudCatDatum WHERE maincatId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (maincatId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, maincatId);
      }
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfMaincatId = CursorUtil.getColumnIndexOrThrow(_cursor, "maincatId");
         final int _cursorIndexOfSubcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryName");
         final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
         final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
         final int _cursorIndexOfRowOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "rowOrder");
         final int _cursorIndexOfChildSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "childSubCategory");
         final int _cursorIndexOfMaxlevel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxlevel");
         final List<SudCatDatum> _result = new ArrayList<SudCatDatum>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMaincatId;
            if (_cursor.isNull(_cursorIndexOfMaincatId)) {
               _tmpMaincatId = null;
            } else {
               _tmpMaincatId = _cursor.getString(_cursorIndexOfMaincatId);
            }
            final String _tmpSubcategoryName;
            if (_cursor.isNull(_cursorIndexOfSubcategoryName)) {
               _tmpSubcategoryName = null;
            } else {
               _tmpSubcategoryName = _cursor.getString(_cursorIndexOfSubcategoryName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
               _tmpImage = null;
            } else {
               _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpRowOrder;
            if (_cursor.isNull(_cursorIndexOfRowOrder)) {
               _tmpRowOrder = null;
            } else {
               _tmpRowOrder = _cursor.getString(_cursorIndexOfRowOrder);
            }
            // `childSubCategory` is kept as a nullable `Integer`, mirroring the null branch used
            // when it was stored.
            final Integer _tmpChildSubCategory;
            if (_cursor.isNull(_cursorIndexOfChildSubCategory)) {
               _tmpChildSubCategory = null;
            } else {
               _tmpChildSubCategory = _cursor.getInt(_cursorIndexOfChildSubCategory);
            }
            final String _tmpMaxlevel;
            if (_cursor.isNull(_cursorIndexOfMaxlevel)) {
               _tmpMaxlevel = null;
            } else {
               _tmpMaxlevel = _cursor.getString(_cursorIndexOfMaxlevel);
            }
            _result.add(new SudCatDatum(_tmpId, _tmpMaincatId, _tmpSubcategoryName, _tmpImage, _tmpStatus, _tmpRowOrder, _tmpChildSubCategory, _tmpMaxlevel));
          }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

  
   /**
    * Returns the child subcategories under one `subcategoryId`, using the same
    * null-matches-nothing rule as the other filtered reads.
    */
   public List<ChildSubCatDatum> getChildSubCategories(String subcategoryId) {
    final String _sql = "SELECT * FROM ChildSubCatDatum WHERE subcategoryId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (subcategoryId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, subcategoryId);
      }
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfMaincatId = CursorUtil.getColumnIndexOrThrow(_cursor, "maincatId");
         final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryId");
         final int _cursorIndexOfChildsubcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "childsubcategoryName");
         final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
         final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
         final int _cursorIndexOfRowOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "rowOrder");
         final int _cursorIndexOfNoOfChild = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfChild");
         final int _cursorIndexOfMaxlevel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxlevel");
         final List<ChildSubCatDatum> _result = new ArrayList<ChildSubCatDatum>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMaincatId;
            if (_cursor.isNull(_cursorIndexOfMaincatId)) {
               _tmpMaincatId = null;
            } else {
               _tmpMaincatId = _cursor.getString(_cursorIndexOfMaincatId);
            }
            final String _tmpSubcategoryId;
            if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
               _tmpSubcategoryId = null;
            } else {
               _tmpSubcategoryId = _cursor.getString(_cursorIndexOfSubcategoryId);
            }
            final String _tmpChildsubcategoryName;
            if (_cursor.isNull(_cursorIndexOfChildsubcategoryName)) {
               _tmpChildsubcategoryName = null;
            } else {
               _tmpChildsubcategoryName = _cursor.getString(_cursorIndexOfChildsubcategoryName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
               _tmpImage = null;
            } else {
               _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpRowOrder;
            if (_cursor.isNull(_cursorIndexOfRowOrder)) {
               _tmpRowOrder = null;
            } else {
               _tmpRowOrder = _cursor.getString(_cursorIndexOfRowOrder);
            }
            // `noOfChild` is read with `getInt` and no `isNull` test, matching its binding without
            // a null branch on insert.
            final int _tmpNoOfChild;
            _tmpNoOfChild = _cursor.getInt(_cursorIndexOfNoOfChild);
            final String _tmpMaxlevel;
            if (_cursor.isNull(_cursorIndexOfMaxlevel)) {
               _tmpMaxlevel = null;
            } else {
               _tmpMaxlevel = _cursor.getString(_cursorIndexOfMaxlevel);
            }
            _result.add(new ChildSubCatDatum(_tmpId, _tmpMaincatId, _tmpSubcategoryId, _tmpChildsubcategoryName, _tmpImage, _tmpStatus, _tmpRowOrder, _tmpNoOfChild, _tmpMaxlevel));
          }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

  
   /**
    * Blocking insert on the caller's thread. The transaction makes the whole list commit or roll
    * back together, and OR REPLACE overwrites rows that clash.
    */
   public void insertSubCategories(final List<SudCatDatum> subCategories) {
    __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfSudCatDatum.insert(subCategories);
         __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }

   
   /**
    * Returns the child categories under one `childSubcategoryId`. A null argument matches no rows.
    */
   public List<ChildDatum> getChildCategories(String childSubcategoryId) {
    final String _sql = "SELECT * FROM ChildDatum WHERE childSubcategoryId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (childSubcategoryId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, childSubcategoryId);
      }
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfMaincatId = CursorUtil.getColumnIndexOrThrow(_cursor, "maincatId");
         final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryId");
         final int _cursorIndexOfChildSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "childSubcategoryId");
         final int _cursorIndexOfChildName = CursorUtil.getColumnIndexOrThrow(_cursor, "childName");
         final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
         final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
         final int _cursorIndexOfRowOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "rowOrder");
         final int _cursorIndexOfNoOfPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfPdf");
         final int _cursorIndexOfMaxlevel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxlevel");
         final List<ChildDatum> _result = new ArrayList<ChildDatum>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMaincatId;
            if (_cursor.isNull(_cursorIndexOfMaincatId)) {
               _tmpMaincatId = null;
            } else {
               _tmpMaincatId = _cursor.getString(_cursorIndexOfMaincatId);
            }
            final String _tmpSubcategoryId;
            if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
               _tmpSubcategoryId = null;
            } else {
               _tmpSubcategoryId = _cursor.getString(_cursorIndexOfSubcategoryId);
            }
            final String _tmpChildSubcategoryId;
            if (_cursor.isNull(_cursorIndexOfChildSubcategoryId)) {
               _tmpChildSubcategoryId = null;
            } else {
               _tmpChildSubcategoryId = _cursor.getString(_cursorIndexOfChildSubcategoryId);
            }
            final String _tmpChildName;
            if (_cursor.isNull(_cursorIndexOfChildName)) {
               _tmpChildName = null;
            } else {
               _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
               _tmpImage = null;
            } else {
               _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpRowOrder;
            if (_cursor.isNull(_cursorIndexOfRowOrder)) {
               _tmpRowOrder = null;
            } else {
               _tmpRowOrder = _cursor.getString(_cursorIndexOfRowOrder);
            }
            // `noOfPdf` is read with `getInt` and no `isNull` test, matching its binding without a
            // null branch on insert.
            final int _tmpNoOfPdf;
            _tmpNoOfPdf = _cursor.getInt(_cursorIndexOfNoOfPdf);
            final String _tmpMaxlevel;
            if (_cursor.isNull(_cursorIndexOfMaxlevel)) {
               _tmpMaxlevel = null;
            } else {
               _tmpMaxlevel = _cursor.getString(_cursorIndexOfMaxlevel);
            }
            _result.add(new ChildDatum(_tmpId, _tmpMaincatId, _tmpSubcategoryId, _tmpChildSubcategoryId, _tmpChildName, _tmpImage, _tmpStatus, _tmpRowOrder, _tmpNoOfPdf, _tmpMaxlevel));
          }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

  
   /**
    * Returns every stored slider. Deletes and inserts each commit in their own transaction, so a
    * read made between a `deleteSliders` and a later insert sees an empty list.
    */
   public List<SliderDatum> getSliders() {
    final String _sql = "SELECT * FROM SliderDatum";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfSliderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sliderName");
         final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
         final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
         final List<SliderDatum> _result = new ArrayList<SliderDatum>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSliderName;
            if (_cursor.isNull(_cursorIndexOfSliderName)) {
               _tmpSliderName = null;
            } else {
               _tmpSliderName = _cursor.getString(_cursorIndexOfSliderName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
               _tmpImage = null;
            } else {
               _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
               _tmpLink = null;
            } else {
               _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            _result.add(new SliderDatum(_tmpId, _tmpSliderName, _tmpImage, _tmpLink));
          }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

  
   public void deleteSliders() {
    __db.assertNotSuspendingTransaction();
      // The statement has no placeholders, so it runs straight after being acquired, with nothing
      // to bind.
      SupportSQLiteStatement __stmt = __preparedStmtOfDeleteSliders.acquire();
      try {
      __db.beginTransaction();
      try {
         // Wrapped in its own transaction like every write in this class. Clearing and refilling
         // the sliders are therefore two separate commits, not one.
         __stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }    } finally {
        __preparedStmtOfDeleteSliders.release(__stmt);
      }
   }

  
   public void deleteChildCategories(String childSubcategoryId) {
    __db.assertNotSuspendingTransaction();
      // A null `childSubcategoryId` is bound as NULL and removes no rows, since
      // `childSubcategoryId = NULL` never holds.
      SupportSQLiteStatement __stmt = __preparedStmtOfDeleteChildCategories.acquire();
      int _argIndex = 1;
      if (childSubcategoryId == null) {
         __stmt.bindNull(_argIndex);
      } else {
         __stmt.bindString(_argIndex, childSubcategoryId);
      }
      try {
      __db.beginTransaction();
      try {
         __stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }    } finally {
        __preparedStmtOfDeleteChildCategories.release(__stmt);
      }
   }

  
   public void deleteSubCategories(String maincatId) {
    __db.assertNotSuspendingTransaction();
      // A null `maincatId` deletes nothing. Child subcategory rows under the removed subcategories
      // stay in their own table.
      SupportSQLiteStatement __stmt = __preparedStmtOfDeleteSubCategories.acquire();
      int _argIndex = 1;
      if (maincatId == null) {
         __stmt.bindNull(_argIndex);
      } else {
         __stmt.bindString(_argIndex, maincatId);
      }
      try {
      __db.beginTransaction();
      try {
         __stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }    } finally {
        __preparedStmtOfDeleteSubCategories.release(__stmt);
      }
   }

  
   public void deleteMainCategories() {
    __db.assertNotSuspendingTransaction();
      // Empties `MainCategory` in one committed transaction. Lower tables keep their rows unless
      // their own delete methods are called.
      SupportSQLiteStatement __stmt = __preparedStmtOfDeleteMainCategories.acquire();
      try {
      __db.beginTransaction();
      try {
         __stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }    } finally {
        __preparedStmtOfDeleteMainCategories.release(__stmt);
      }
   }

  
   /**
    * Blocking, all-or-nothing insert of child category rows. A row whose key matches an existing
    * one replaces it.
    */
   public void insertChildCategories(final List<ChildDatum> childCategories) {
    __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfChildDatum.insert(childCategories);
         __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
     }

  
   /**
    * Blocking, all-or-nothing insert of child subcategory rows. A failure on any element rolls
    * back the rows written before it in the same call.
    */
   public void insertChildSubCategories(final List<ChildSubCatDatum> childSubCategories) {
    __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfChildSubCatDatum.insert(childSubCategories);
         __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
     }
}
