package migration

import app.dialog.BaseDialogFragment

/**
 * Hilt base of the legacy-migration dialog: context wrapping and one-time injection as
 * [BaseDialogFragment] does them.
 */
abstract class MigrationBaseDialog : BaseDialogFragment()
