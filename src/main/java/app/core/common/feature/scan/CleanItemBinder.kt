package app.core.common.feature.scan

/** Hears the clean-up of the risks a scan found: its percent and the risk in hand. */
interface CleanItemBinder {
    fun updateCleanRiskPercent(percent: Int)

    fun onCleanRiskItem(itemRisk: String)
}
