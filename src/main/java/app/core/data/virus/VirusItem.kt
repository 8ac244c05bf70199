package app.core.data.virus

import androidx.annotation.DrawableRes

/** A row of the antivirus result: what the scan found, with its icon. */
class VirusItem(@DrawableRes val iconRes: Int, val name: String)
