package app.repository

import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity

import java.util.Comparator

class TerminalSettingArtifactComparator : Comparator<TerminalSettingEntity> {

    /**
     * Entries whose artifactId is "VALVOTRA" sort after all others, because false compares below
     * true.
     */
    override fun compare(p0: TerminalSettingEntity, p1: TerminalSettingEntity): Int {
        val left = p0.artifactId == "VALVOTRA"
        val right = p1.artifactId == "VALVOTRA"
        return compareValues(left, right)
    }
}
