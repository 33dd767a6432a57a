/*
 * Bundles a slider response: an error string plus lists of slider entries, data versions and main
 * categories. Each list is compared element by element in order.
 */
package com.gartetia.app.model

class SliderModel(
    val error: String?,
    val data: List<SliderDatum>,
    val dataVersion: List<DataVersion>,
    val category: List<MainCategory>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SliderModel) {
            return false
        }
        if (error != other.error) {
            return false
        }
        if (data != other.data) {
            return false
        }
        if (dataVersion != other.dataVersion) {
            return false
        }
        if (category != other.category) {
            return false
        }
        return true
    }

    /**
     * Hashes the error first, then each list in turn with a 31 multiplier, so reordering slider
     * entries usually changes the result.
     */
    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + data.hashCode()
        result = 31 * result + dataVersion.hashCode()
        result = 31 * result + category.hashCode()
        return result
    }

    override fun toString(): String {
        return "SliderModel(error=$error, data=$data, dataVersion=$dataVersion, category=$category)"
    }
}
