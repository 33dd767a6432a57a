package com.gartetia.app.local;

import app.category2.CategoryDao;
import app.category2.CategoryDaoImpl;
import f0.r_2;
import f0.t_2;

import j0.g_2;
import j0.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IhmApiDataBase_Impl extends IhmApiDataBase {
  // Volatile so the unlocked null check in getApiDataDao never sees a half-built DAO from another
  // thread.
  private volatile CategoryDao dao;

  @Override
  protected h_2 h(f0.h_2 config) {
    final t_2 _openCallback = new t_2(config, new t_2.b_2(1) {
      @Override
      public void a(g_2 db) {
        // Each CREATE here has a matching column map in g(); a column added, renamed or retyped on
        // one side only makes g() report a mismatch for that table.
        db.f("CREATE TABLE IF NOT EXISTS `SliderDatum` (`id` INTEGER NOT NULL, `sliderName` TEXT, `image` TEXT, `link` TEXT, PRIMARY KEY(`id`))");
        db.f("CREATE TABLE IF NOT EXISTS `MainCategory` (`id` INTEGER NOT NULL, `categoryName` TEXT, `image` TEXT, `rowOrder` TEXT, `noOfSubcategories` INTEGER, `maxlevel` TEXT, PRIMARY KEY(`id`))");
        db.f("CREATE TABLE IF NOT EXISTS `SudCatDatum` (`id` INTEGER NOT NULL, `maincatId` TEXT, `subcategoryName` TEXT, `image` TEXT, `status` TEXT, `rowOrder` TEXT, `childSubCategory` INTEGER, `maxlevel` TEXT, PRIMARY KEY(`id`))");
        // noOfChild is the only NOT NULL column besides id, and g() marks it true to match;
        // noOfPdf in ChildDatum follows the same rule.
        db.f("CREATE TABLE IF NOT EXISTS `ChildSubCatDatum` (`id` INTEGER NOT NULL, `maincatId` TEXT, `subcategoryId` TEXT, `childsubcategoryName` TEXT, `image` TEXT, `status` TEXT, `rowOrder` TEXT, `noOfChild` INTEGER NOT NULL, `maxlevel` TEXT, PRIMARY KEY(`id`))");
        db.f("CREATE TABLE IF NOT EXISTS `ChildDatum` (`id` INTEGER NOT NULL, `maincatId` TEXT, `subcategoryId` TEXT, `childSubcategoryId` TEXT, `childName` TEXT, `image` TEXT, `status` TEXT, `rowOrder` TEXT, `noOfPdf` INTEGER NOT NULL, `maxlevel` TEXT, PRIMARY KEY(`id`))");
        db.f("CREATE TABLE IF NOT EXISTS `PdfDataModel` (`id` INTEGER NOT NULL, `category` TEXT, `subcategory` TEXT, `childSubcategoryId` TEXT, `image` TEXT, `question` TEXT, `maxlevel` TEXT, PRIMARY KEY(`id`))");
        // IF NOT EXISTS lets this run against a file that already has the table, and INSERT OR
        // REPLACE keeps a single row under id 42.
        db.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal is the same one passed as the first string to the t_2 constructor below;
        // change both together or neither.
        db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78481d9e407568522063a96e83923adb')");
      }

      @Override
      public void b(g_2 db) {
        // All six tables are dropped before the h entries are notified, and IF EXISTS tolerates
        // tables already gone.
        db.f("DROP TABLE IF EXISTS `SliderDatum`");
        db.f("DROP TABLE IF EXISTS `MainCategory`");
        db.f("DROP TABLE IF EXISTS `SudCatDatum`");
        db.f("DROP TABLE IF EXISTS `ChildSubCatDatum`");
        db.f("DROP TABLE IF EXISTS `ChildDatum`");
        db.f("DROP TABLE IF EXISTS `PdfDataModel`");
        // h may be null, in which case no entries are notified; the same guard appears in c and d.
        if (IhmApiDataBase_Impl.this.h != null) {
          // The size is read once, so entries appended to h during the loop are not visited.
          for (int i = 0, _size = IhmApiDataBase_Impl.this.h.size(); i < _size; i++) {
            ((r_2.b_2) IhmApiDataBase_Impl.this.h.get(i)).b(db);
          }
        }
      }

      @Override
      public void c(g_2 db) {
        if (IhmApiDataBase_Impl.this.h != null) {
          for (int i = 0, _size = IhmApiDataBase_Impl.this.h.size(); i < _size; i++) {
            ((r_2.b_2) IhmApiDataBase_Impl.this.h.get(i)).a(db);
          }
        }
      }

      @Override
      public void d(g_2 db) {
        // db is stored in a before w and the h entries run, so a is already set when they are
        // called.
        IhmApiDataBase_Impl.this.a = db;
        IhmApiDataBase_Impl.this.w(db);
        if (IhmApiDataBase_Impl.this.h != null) {
          for (int i = 0, _size = IhmApiDataBase_Impl.this.h.size(); i < _size; i++) {
            ((r_2.b_2) IhmApiDataBase_Impl.this.h.get(i)).c(db);
          }
        }
      }

      @Override
      public void e(g_2 db) {
      }

      @Override
      public void f(g_2 db) {
        h0.b_2.a(db);
      }

      // Checks every table on disk against the schema this database expects.
      @Override
      public t_2.c_2 g(g_2 db) {
        // Capacity equals the column count, four here; each map below is sized the same way.
        final HashMap<String, h0.e_2.a_2> _columnsSliderDatum = new HashMap<String, h0.e_2.a_2>(4);
        // id is the only entry with 1 in the fifth argument, matching its PRIMARY KEY clause
        // above.
        _columnsSliderDatum.put("id", new h0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSliderDatum.put("sliderName", new h0.e_2.a_2("sliderName", "TEXT", false, 0, null, 1));
        _columnsSliderDatum.put("image", new h0.e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsSliderDatum.put("link", new h0.e_2.a_2("link", "TEXT", false, 0, null, 1));
        // The expected sets are empty, so this table is described with no foreign keys and no
        // indices.
        final HashSet _foreignKeysSliderDatum = new HashSet(0);
        final HashSet _indicesSliderDatum = new HashSet(0);
        final h0.e_2 _infoSliderDatum = new h0.e_2("SliderDatum", _columnsSliderDatum, _foreignKeysSliderDatum, _indicesSliderDatum);
        final h0.e_2 _existingSliderDatum = h0.e_2.a(db, "SliderDatum");
        // The first table that differs ends the check with false; later tables are not inspected.
        if (!_infoSliderDatum.equals(_existingSliderDatum)) {
          // The failure text carries the table name, the model class, and both the expected and
          // the on-disk descriptions.
          return new t_2.c_2(false, "SliderDatum(com.gartetia.app.model.SliderDatum).\n"
                  + " Expected:\n" + _infoSliderDatum + "\n"
                  + " Found:\n" + _existingSliderDatum);
        }
        final HashMap<String, h0.e_2.a_2> _columnsMainCategory = new HashMap<String, h0.e_2.a_2>(6);
        _columnsMainCategory.put("id", new h0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMainCategory.put("categoryName", new h0.e_2.a_2("categoryName", "TEXT", false, 0, null, 1));
        _columnsMainCategory.put("image", new h0.e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsMainCategory.put("rowOrder", new h0.e_2.a_2("rowOrder", "TEXT", false, 0, null, 1));
        _columnsMainCategory.put("noOfSubcategories", new h0.e_2.a_2("noOfSubcategories", "INTEGER", false, 0, null, 1));
        _columnsMainCategory.put("maxlevel", new h0.e_2.a_2("maxlevel", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysMainCategory = new HashSet(0);
        final HashSet _indicesMainCategory = new HashSet(0);
        final h0.e_2 _infoMainCategory = new h0.e_2("MainCategory", _columnsMainCategory, _foreignKeysMainCategory, _indicesMainCategory);
        final h0.e_2 _existingMainCategory = h0.e_2.a(db, "MainCategory");
        if (!_infoMainCategory.equals(_existingMainCategory)) {
          return new t_2.c_2(false, "MainCategory(com.gartetia.app.model.MainCategory).\n"
                  + " Expected:\n" + _infoMainCategory + "\n"
                  + " Found:\n" + _existingMainCategory);
        }
        final HashMap<String, h0.e_2.a_2> _columnsSudCatDatum = new HashMap<String, h0.e_2.a_2>(8);
        _columnsSudCatDatum.put("id", new h0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSudCatDatum.put("maincatId", new h0.e_2.a_2("maincatId", "TEXT", false, 0, null, 1));
        _columnsSudCatDatum.put("subcategoryName", new h0.e_2.a_2("subcategoryName", "TEXT", false, 0, null, 1));
        _columnsSudCatDatum.put("image", new h0.e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsSudCatDatum.put("status", new h0.e_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsSudCatDatum.put("rowOrder", new h0.e_2.a_2("rowOrder", "TEXT", false, 0, null, 1));
        _columnsSudCatDatum.put("childSubCategory", new h0.e_2.a_2("childSubCategory", "INTEGER", false, 0, null, 1));
        _columnsSudCatDatum.put("maxlevel", new h0.e_2.a_2("maxlevel", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSudCatDatum = new HashSet(0);
        final HashSet _indicesSudCatDatum = new HashSet(0);
        final h0.e_2 _infoSudCatDatum = new h0.e_2("SudCatDatum", _columnsSudCatDatum, _foreignKeysSudCatDatum, _indicesSudCatDatum);
        final h0.e_2 _existingSudCatDatum = h0.e_2.a(db, "SudCatDatum");
        if (!_infoSudCatDatum.equals(_existingSudCatDatum)) {
          return new t_2.c_2(false, "SudCatDatum(com.gartetia.app.model.SudCatDatum).\n"
                  + " Expected:\n" + _infoSudCatDatum + "\n"
                  + " Found:\n" + _existingSudCatDatum);
        }
        final HashMap<String, h0.e_2.a_2> _columnsChildSubCatDatum = new HashMap<String, h0.e_2.a_2>(9);
        _columnsChildSubCatDatum.put("id", new h0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsChildSubCatDatum.put("maincatId", new h0.e_2.a_2("maincatId", "TEXT", false, 0, null, 1));
        _columnsChildSubCatDatum.put("subcategoryId", new h0.e_2.a_2("subcategoryId", "TEXT", false, 0, null, 1));
        _columnsChildSubCatDatum.put("childsubcategoryName", new h0.e_2.a_2("childsubcategoryName", "TEXT", false, 0, null, 1));
        _columnsChildSubCatDatum.put("image", new h0.e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsChildSubCatDatum.put("status", new h0.e_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsChildSubCatDatum.put("rowOrder", new h0.e_2.a_2("rowOrder", "TEXT", false, 0, null, 1));
        // true here lines up with NOT NULL on noOfChild in the CREATE statement.
        _columnsChildSubCatDatum.put("noOfChild", new h0.e_2.a_2("noOfChild", "INTEGER", true, 0, null, 1));
        _columnsChildSubCatDatum.put("maxlevel", new h0.e_2.a_2("maxlevel", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChildSubCatDatum = new HashSet(0);
        final HashSet _indicesChildSubCatDatum = new HashSet(0);
        final h0.e_2 _infoChildSubCatDatum = new h0.e_2("ChildSubCatDatum", _columnsChildSubCatDatum, _foreignKeysChildSubCatDatum, _indicesChildSubCatDatum);
        final h0.e_2 _existingChildSubCatDatum = h0.e_2.a(db, "ChildSubCatDatum");
        if (!_infoChildSubCatDatum.equals(_existingChildSubCatDatum)) {
          return new t_2.c_2(false, "ChildSubCatDatum(com.gartetia.app.model.ChildSubCatDatum).\n"
                  + " Expected:\n" + _infoChildSubCatDatum + "\n"
                  + " Found:\n" + _existingChildSubCatDatum);
        }
        final HashMap<String, h0.e_2.a_2> _columnsChildDatum = new HashMap<String, h0.e_2.a_2>(10);
        _columnsChildDatum.put("id", new h0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsChildDatum.put("maincatId", new h0.e_2.a_2("maincatId", "TEXT", false, 0, null, 1));
        _columnsChildDatum.put("subcategoryId", new h0.e_2.a_2("subcategoryId", "TEXT", false, 0, null, 1));
        _columnsChildDatum.put("childSubcategoryId", new h0.e_2.a_2("childSubcategoryId", "TEXT", false, 0, null, 1));
        _columnsChildDatum.put("childName", new h0.e_2.a_2("childName", "TEXT", false, 0, null, 1));
        _columnsChildDatum.put("image", new h0.e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsChildDatum.put("status", new h0.e_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsChildDatum.put("rowOrder", new h0.e_2.a_2("rowOrder", "TEXT", false, 0, null, 1));
        // true here lines up with NOT NULL on noOfPdf in the CREATE statement.
        _columnsChildDatum.put("noOfPdf", new h0.e_2.a_2("noOfPdf", "INTEGER", true, 0, null, 1));
        _columnsChildDatum.put("maxlevel", new h0.e_2.a_2("maxlevel", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChildDatum = new HashSet(0);
        final HashSet _indicesChildDatum = new HashSet(0);
        final h0.e_2 _infoChildDatum = new h0.e_2("ChildDatum", _columnsChildDatum, _foreignKeysChildDatum, _indicesChildDatum);
        final h0.e_2 _existingChildDatum = h0.e_2.a(db, "ChildDatum");
        if (!_infoChildDatum.equals(_existingChildDatum)) {
          return new t_2.c_2(false, "ChildDatum(com.gartetia.app.model.ChildDatum).\n"
                  + " Expected:\n" + _infoChildDatum + "\n"
                  + " Found:\n" + _existingChildDatum);
        }
        final HashMap<String, h0.e_2.a_2> _columnsPdfDataModel = new HashMap<String, h0.e_2.a_2>(7);
        _columnsPdfDataModel.put("id", new h0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPdfDataModel.put("category", new h0.e_2.a_2("category", "TEXT", false, 0, null, 1));
        _columnsPdfDataModel.put("subcategory", new h0.e_2.a_2("subcategory", "TEXT", false, 0, null, 1));
        _columnsPdfDataModel.put("childSubcategoryId", new h0.e_2.a_2("childSubcategoryId", "TEXT", false, 0, null, 1));
        _columnsPdfDataModel.put("image", new h0.e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsPdfDataModel.put("question", new h0.e_2.a_2("question", "TEXT", false, 0, null, 1));
        _columnsPdfDataModel.put("maxlevel", new h0.e_2.a_2("maxlevel", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPdfDataModel = new HashSet(0);
        final HashSet _indicesPdfDataModel = new HashSet(0);
        final h0.e_2 _infoPdfDataModel = new h0.e_2("PdfDataModel", _columnsPdfDataModel, _foreignKeysPdfDataModel, _indicesPdfDataModel);
        final h0.e_2 _existingPdfDataModel = h0.e_2.a(db, "PdfDataModel");
        if (!_infoPdfDataModel.equals(_existingPdfDataModel)) {
          return new t_2.c_2(false, "PdfDataModel(com.gartetia.app.model.PdfDataModel).\n"
                  + " Expected:\n" + _infoPdfDataModel + "\n"
                  + " Found:\n" + _existingPdfDataModel);
        }
        // Reached only when all six tables compared equal.
        return new t_2.c_2(true, null);
      }
    }, "78481d9e407568522063a96e83923adb", "4371f0b7275d80d42ade8c6671a9ec99");
    // The helper is built from config.a, config.b and the callback above, then created through
    // config.c.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.c_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the same six tables as the CREATE statements, with empty shadow-table and view maps; a
    // new table belongs in both places.
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "SliderDatum","MainCategory","SudCatDatum","ChildSubCatDatum","ChildDatum","PdfDataModel");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // CategoryDao is the only DAO registered, so its converters are the only ones listed.
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set p() {
    // A new empty set on every call; no auto-migration specs are declared.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List j(
      Map autoMigrationSpecs) {
    // The argument is ignored and an empty list is always returned.
    return new ArrayList<>();
  }

  // Lazily creates the DAO once, guarded by double-checked locking.
  @Override
  public CategoryDao getApiDataDao() {
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two threads that both saw null at the first check still
        // create only one CategoryDaoImpl.
        if(dao == null) {
          dao = new CategoryDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
