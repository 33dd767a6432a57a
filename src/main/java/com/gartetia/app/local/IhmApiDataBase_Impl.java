/*
 * Implements the abstract IhmApiDataBase, supplying the SQLite open helper, the change tracker and
 * a single shared CategoryDao. createOpenHelper wires a RoomOpenHelper whose delegate creates six
 * tables plus room_master_table, drops them for a destructive rebuild, relays lifecycle events to
 * the mCallbacks list and checks each table on disk against hard-coded column expectations. The
 * same six table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a schema change must touch all five together.
 * The DAO is built on first request and reused afterwards.
 */
package com.gartetia.app.local;

import app.category2.CategoryDao;
import app.category2.CategoryDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The suppression covers the raw HashSet, Set, List and Map types used in the schema checks and
 * the migration methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IhmApiDataBase_Impl extends IhmApiDataBase {
  // Stays null until the first getApiDataDao call; being volatile, the write made inside the
  // synchronized block is seen by the unlocked read on the fast path.
  private volatile CategoryDao dao;

  // The RoomDatabase base calls this with its configuration and uses the returned helper for every
  // later read and write.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1, and the two strings after the delegate are hashes
    // that RoomOpenHelper compares with room_master_table to decide whether an existing file
    // matches this schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs only for a new database file; IF NOT EXISTS keeps a repeated run from failing on
      // tables that are already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each CREATE here has a matching column map in onValidateSchema(); a column added, renamed or
        // retyped on one side only makes onValidateSchema() report a mismatch for that table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SliderDatum` (`id` INTEGER NOT NULL, `sliderName` TEXT, `image` TEXT, `link` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MainCategory` (`id` INTEGER NOT NULL, `categoryName` TEXT, `image` TEXT, `rowOrder` TEXT, `noOfSubcategories` INTEGER, `maxlevel` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SudCatDatum` (`id` INTEGER NOT NULL, `maincatId` TEXT, `subcategoryName` TEXT, `image` TEXT, `status` TEXT, `rowOrder` TEXT, `childSubCategory` INTEGER, `maxlevel` TEXT, PRIMARY KEY(`id`))");
        // noOfChild is the only NOT NULL column besides id, and onValidateSchema() marks it true to match;
        // noOfPdf in ChildDatum follows the same rule.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChildSubCatDatum` (`id` INTEGER NOT NULL, `maincatId` TEXT, `subcategoryId` TEXT, `childsubcategoryName` TEXT, `image` TEXT, `status` TEXT, `rowOrder` TEXT, `noOfChild` INTEGER NOT NULL, `maxlevel` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChildDatum` (`id` INTEGER NOT NULL, `maincatId` TEXT, `subcategoryId` TEXT, `childSubcategoryId` TEXT, `childName` TEXT, `image` TEXT, `status` TEXT, `rowOrder` TEXT, `noOfPdf` INTEGER NOT NULL, `maxlevel` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PdfDataModel` (`id` INTEGER NOT NULL, `category` TEXT, `subcategory` TEXT, `childSubcategoryId` TEXT, `image` TEXT, `question` TEXT, `maxlevel` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds one row keyed by id 42, so the INSERT OR REPLACE below
        // overwrites that row rather than adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal is the same one passed as the first string to the RoomOpenHelper constructor below;
        // change both together or neither.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78481d9e407568522063a96e83923adb')");
      }

      // RoomOpenHelper calls this when it rebuilds the database destructively and then runs
      // createAllTables again, so every row in the six tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // All six tables are dropped before the mCallbacks entries are notified, and IF EXISTS tolerates
        // tables already gone.
        db.execSQL("DROP TABLE IF EXISTS `SliderDatum`");
        db.execSQL("DROP TABLE IF EXISTS `MainCategory`");
        db.execSQL("DROP TABLE IF EXISTS `SudCatDatum`");
        db.execSQL("DROP TABLE IF EXISTS `ChildSubCatDatum`");
        db.execSQL("DROP TABLE IF EXISTS `ChildDatum`");
        db.execSQL("DROP TABLE IF EXISTS `PdfDataModel`");
        // mCallbacks may be null, in which case no entries are notified; the same guard appears in
        // onCreate and onOpen.
        if (IhmApiDataBase_Impl.this.mCallbacks != null) {
          // The size is read once, so entries appended to mCallbacks during the loop are not visited.
          for (int i = 0, _size = IhmApiDataBase_Impl.this.mCallbacks.size(); i < _size; i++) {
            ((RoomDatabase.Callback) IhmApiDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
          }
        }
      }

      // Runs for a new file after createAllTables and does nothing but pass db to each registered
      // callback.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (IhmApiDataBase_Impl.this.mCallbacks != null) {
          for (int i = 0, _size = IhmApiDataBase_Impl.this.mCallbacks.size(); i < _size; i++) {
            ((RoomDatabase.Callback) IhmApiDataBase_Impl.this.mCallbacks.get(i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // db is stored in mDatabase before internalInitInvalidationTracker and the mCallbacks entries
        // run, so mDatabase is already set when they are called.
        IhmApiDataBase_Impl.this.mDatabase = db;
        // Starts change tracking on this connection for the six tables listed in
        // createInvalidationTracker.
        IhmApiDataBase_Impl.this.internalInitInvalidationTracker(db);
        if (IhmApiDataBase_Impl.this.mCallbacks != null) {
          for (int i = 0, _size = IhmApiDataBase_Impl.this.mCallbacks.size(); i < _size; i++) {
            ((RoomDatabase.Callback) IhmApiDataBase_Impl.this.mCallbacks.get(i)).onOpen(db);
          }
        }
      }

      // Empty, so no work follows a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS content-sync triggers before a migration runs; the empty onPostMigrate does
        // not put them back.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks every table on disk against the schema this database expects.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Only id is notNull with primary-key position 1; every other column has position 0 (not
        // in the key), notNull false and no default, mirroring the CREATE statement, and the map
        // capacity of 4 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsSliderDatum = new HashMap<String, TableInfo.Column>(4);
        _columnsSliderDatum.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSliderDatum.put("sliderName", new TableInfo.Column("sliderName", "TEXT", false, 0, null, 1));
        _columnsSliderDatum.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsSliderDatum.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected for this table, and the same empty sets are used
        // for all five tables that follow.
        final HashSet _foreignKeysSliderDatum = new HashSet(0);
        final HashSet _indicesSliderDatum = new HashSet(0);
        final TableInfo _infoSliderDatum = new TableInfo("SliderDatum", _columnsSliderDatum, _foreignKeysSliderDatum, _indicesSliderDatum);
        final TableInfo _existingSliderDatum = TableInfo.read(db, "SliderDatum");
        // The first mismatch returns at once with a failed result whose message names the entity
        // class and prints both the Expected and Found descriptions; tables after it are not
        // checked.
        if (!_infoSliderDatum.equals(_existingSliderDatum)) {
          return new RoomOpenHelper.ValidationResult(false, "SliderDatum(com.gartetia.app.model.SliderDatum).\n"
                  + " Expected:\n" + _infoSliderDatum + "\n"
                  + " Found:\n" + _existingSliderDatum);
        }
        // Here noOfSubcategories is an INTEGER that may be null (notNull false), unlike noOfChild
        // and noOfPdf further down.
        final HashMap<String, TableInfo.Column> _columnsMainCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsMainCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMainCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsMainCategory.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsMainCategory.put("rowOrder", new TableInfo.Column("rowOrder", "TEXT", false, 0, null, 1));
        _columnsMainCategory.put("noOfSubcategories", new TableInfo.Column("noOfSubcategories", "INTEGER", false, 0, null, 1));
        _columnsMainCategory.put("maxlevel", new TableInfo.Column("maxlevel", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysMainCategory = new HashSet(0);
        final HashSet _indicesMainCategory = new HashSet(0);
        final TableInfo _infoMainCategory = new TableInfo("MainCategory", _columnsMainCategory, _foreignKeysMainCategory, _indicesMainCategory);
        final TableInfo _existingMainCategory = TableInfo.read(db, "MainCategory");
        if (!_infoMainCategory.equals(_existingMainCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "MainCategory(com.gartetia.app.model.MainCategory).\n"
                  + " Expected:\n" + _infoMainCategory + "\n"
                  + " Found:\n" + _existingMainCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSudCatDatum = new HashMap<String, TableInfo.Column>(8);
        _columnsSudCatDatum.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSudCatDatum.put("maincatId", new TableInfo.Column("maincatId", "TEXT", false, 0, null, 1));
        _columnsSudCatDatum.put("subcategoryName", new TableInfo.Column("subcategoryName", "TEXT", false, 0, null, 1));
        _columnsSudCatDatum.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsSudCatDatum.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsSudCatDatum.put("rowOrder", new TableInfo.Column("rowOrder", "TEXT", false, 0, null, 1));
        _columnsSudCatDatum.put("childSubCategory", new TableInfo.Column("childSubCategory", "INTEGER", false, 0, null, 1));
        _columnsSudCatDatum.put("maxlevel", new TableInfo.Column("maxlevel", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSudCatDatum = new HashSet(0);
        final HashSet _indicesSudCatDatum = new HashSet(0);
        final TableInfo _infoSudCatDatum = new TableInfo("SudCatDatum", _columnsSudCatDatum, _foreignKeysSudCatDatum, _indicesSudCatDatum);
        final TableInfo _existingSudCatDatum = TableInfo.read(db, "SudCatDatum");
        if (!_infoSudCatDatum.equals(_existingSudCatDatum)) {
          return new RoomOpenHelper.ValidationResult(false, "SudCatDatum(com.gartetia.app.model.SudCatDatum).\n"
                  + " Expected:\n" + _infoSudCatDatum + "\n"
                  + " Found:\n" + _existingSudCatDatum);
        }
        final HashMap<String, TableInfo.Column> _columnsChildSubCatDatum = new HashMap<String, TableInfo.Column>(9);
        _columnsChildSubCatDatum.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChildSubCatDatum.put("maincatId", new TableInfo.Column("maincatId", "TEXT", false, 0, null, 1));
        _columnsChildSubCatDatum.put("subcategoryId", new TableInfo.Column("subcategoryId", "TEXT", false, 0, null, 1));
        _columnsChildSubCatDatum.put("childsubcategoryName", new TableInfo.Column("childsubcategoryName", "TEXT", false, 0, null, 1));
        _columnsChildSubCatDatum.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsChildSubCatDatum.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsChildSubCatDatum.put("rowOrder", new TableInfo.Column("rowOrder", "TEXT", false, 0, null, 1));
        _columnsChildSubCatDatum.put("noOfChild", new TableInfo.Column("noOfChild", "INTEGER", true, 0, null, 1));
        _columnsChildSubCatDatum.put("maxlevel", new TableInfo.Column("maxlevel", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChildSubCatDatum = new HashSet(0);
        final HashSet _indicesChildSubCatDatum = new HashSet(0);
        final TableInfo _infoChildSubCatDatum = new TableInfo("ChildSubCatDatum", _columnsChildSubCatDatum, _foreignKeysChildSubCatDatum, _indicesChildSubCatDatum);
        final TableInfo _existingChildSubCatDatum = TableInfo.read(db, "ChildSubCatDatum");
        if (!_infoChildSubCatDatum.equals(_existingChildSubCatDatum)) {
          return new RoomOpenHelper.ValidationResult(false, "ChildSubCatDatum(com.gartetia.app.model.ChildSubCatDatum).\n"
                  + " Expected:\n" + _infoChildSubCatDatum + "\n"
                  + " Found:\n" + _existingChildSubCatDatum);
        }
        // The three id references maincatId, subcategoryId and childSubcategoryId are plain TEXT
        // columns, and no foreign keys link them to the other tables.
        final HashMap<String, TableInfo.Column> _columnsChildDatum = new HashMap<String, TableInfo.Column>(10);
        _columnsChildDatum.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChildDatum.put("maincatId", new TableInfo.Column("maincatId", "TEXT", false, 0, null, 1));
        _columnsChildDatum.put("subcategoryId", new TableInfo.Column("subcategoryId", "TEXT", false, 0, null, 1));
        _columnsChildDatum.put("childSubcategoryId", new TableInfo.Column("childSubcategoryId", "TEXT", false, 0, null, 1));
        _columnsChildDatum.put("childName", new TableInfo.Column("childName", "TEXT", false, 0, null, 1));
        _columnsChildDatum.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsChildDatum.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsChildDatum.put("rowOrder", new TableInfo.Column("rowOrder", "TEXT", false, 0, null, 1));
        _columnsChildDatum.put("noOfPdf", new TableInfo.Column("noOfPdf", "INTEGER", true, 0, null, 1));
        _columnsChildDatum.put("maxlevel", new TableInfo.Column("maxlevel", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChildDatum = new HashSet(0);
        final HashSet _indicesChildDatum = new HashSet(0);
        final TableInfo _infoChildDatum = new TableInfo("ChildDatum", _columnsChildDatum, _foreignKeysChildDatum, _indicesChildDatum);
        final TableInfo _existingChildDatum = TableInfo.read(db, "ChildDatum");
        if (!_infoChildDatum.equals(_existingChildDatum)) {
          return new RoomOpenHelper.ValidationResult(false, "ChildDatum(com.gartetia.app.model.ChildDatum).\n"
                  + " Expected:\n" + _infoChildDatum + "\n"
                  + " Found:\n" + _existingChildDatum);
        }
        final HashMap<String, TableInfo.Column> _columnsPdfDataModel = new HashMap<String, TableInfo.Column>(7);
        _columnsPdfDataModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPdfDataModel.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsPdfDataModel.put("subcategory", new TableInfo.Column("subcategory", "TEXT", false, 0, null, 1));
        _columnsPdfDataModel.put("childSubcategoryId", new TableInfo.Column("childSubcategoryId", "TEXT", false, 0, null, 1));
        _columnsPdfDataModel.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsPdfDataModel.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsPdfDataModel.put("maxlevel", new TableInfo.Column("maxlevel", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPdfDataModel = new HashSet(0);
        final HashSet _indicesPdfDataModel = new HashSet(0);
        final TableInfo _infoPdfDataModel = new TableInfo("PdfDataModel", _columnsPdfDataModel, _foreignKeysPdfDataModel, _indicesPdfDataModel);
        final TableInfo _existingPdfDataModel = TableInfo.read(db, "PdfDataModel");
        if (!_infoPdfDataModel.equals(_existingPdfDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PdfDataModel(com.gartetia.app.model.PdfDataModel).\n"
                  + " Expected:\n" + _infoPdfDataModel + "\n"
                  + " Found:\n" + _existingPdfDataModel);
        }
        // Reached only when all six tables match; a passing result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "78481d9e407568522063a96e83923adb", "4371f0b7275d80d42ade8c6671a9ec99");
    // The helper is built from config.context, config.name and the callback above, then created
    // through config.sqliteOpenHelperFactory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from config, so it is whatever the database builder supplied; the delegate
    // methods above run only when this helper opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views, so the tracker covers only
    // the six named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements exactly, because changes to a table left out
    // here are not tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SliderDatum","MainCategory","SudCatDatum","ChildSubCatDatum","ChildDatum","PdfDataModel");
  }

  // Empties the six tables in one transaction.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, so
    // callers should run this in the background.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs share one transaction: if any of them throws, setTransactionSuccessful is
      // skipped and endTransaction in finally rolls back, leaving every table as it was.
      super.beginTransaction();
      // DELETE removes rows but keeps the tables, and room_master_table is not touched, so its
      // identity row stays.
      _db.execSQL("DELETE FROM `SliderDatum`");
      _db.execSQL("DELETE FROM `MainCategory`");
      _db.execSQL("DELETE FROM `SudCatDatum`");
      _db.execSQL("DELETE FROM `ChildSubCatDatum`");
      _db.execSQL("DELETE FROM `ChildDatum`");
      _db.execSQL("DELETE FROM `PdfDataModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The key is the DAO interface and the value is the list of converter classes that
    // CategoryDaoImpl reports; Room matches these against the converters given to its builder.
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // Returns an empty set here and an empty list from getAutoMigrations, so no automatic
    // migrations are declared and version changes depend on what config provides.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(
      Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  // Lazily creates the DAO once, guarded by double-checked locking.
  @Override
  public CategoryDao getApiDataDao() {
    // Once the DAO exists, this fast path returns it without taking the lock.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO while this
        // one waited; without this check two instances could be built.
        if(dao == null) {
          dao = new CategoryDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
