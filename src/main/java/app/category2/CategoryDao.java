/*
 * Declares the storage operations for a set of cached tables: slider entries, main categories, and
 * a chain of subcategory, child subcategory, child category and PDF rows, each below the main
 * level read or removed by a parent id. `insertSliders` and `insertMainCategories` take a Kotlin
 * `Continuation` so Kotlin code can call them as suspend functions. Every other method is a plain
 * call that returns when the work is done.
 */
package app.category2;

import com.gartetia.app.model.ChildDatum;
import com.gartetia.app.model.ChildSubCatDatum;
import com.gartetia.app.model.MainCategory;
import com.gartetia.app.model.PdfDataModel;
import com.gartetia.app.model.SliderDatum;
import com.gartetia.app.model.SudCatDatum;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CategoryDao {

    // --- SLIDER METHODS ---

    List<SliderDatum> getSliders();

    /**
     * Returns `Object` rather than `void` because, seen from Java, a suspend function may hand
     * back the coroutine suspension marker instead of its `Unit` result.
     */
    Object insertSliders(List<SliderDatum> sliders, Continuation<? super Unit> continuation);

    void deleteSliders();
    
    // --- MAIN CATEGORY METHODS ---

    List<MainCategory> getMainCategories();

    void deleteMainCategories();

    Object insertMainCategories(List<MainCategory> mainCategories, Continuation<? super Unit> continuation);

    // --- SUB CATEGORY METHODS ---

    List<SudCatDatum> getSubCategories(String maincatId);

    /**
     * Removes only the rows whose parent id equals the argument. The insert below takes a whole
     * list, so a caller can clear a parent's rows and then store a fresh list for it.
     */
    void deleteSubCategories(String maincatId);

    void insertSubCategories(List<SudCatDatum> subCategories);

    // --- CHILD SUB CATEGORY METHODS ---

    List<ChildSubCatDatum> getChildSubCategories(String subcategoryId);

    void deleteChildSubCategories(String subcategoryId);

    void insertChildSubCategories(List<ChildSubCatDatum> childSubCategories);

    // --- CHILD CATEGORY METHODS ---
    
    List<ChildDatum> getChildCategories(String childSubcategoryId);

    void deleteChildCategories(String childSubcategoryId);

    void insertChildCategories(List<ChildDatum> childCategories);
    
    // --- PDF DATA METHODS ---
    
    List<PdfDataModel> getPdfData(String category, String subcategory, String childSubcategoryId);
    
    /**
     * The three arguments act together as one filter, the same one `getPdfData` takes, so a row is
     * removed only when all three values match it.
     */
    void deletePdfData(String category, String subcategory, String childSubcategoryId);
    
    void insertPdfData(List<PdfDataModel> pdfData);
}
