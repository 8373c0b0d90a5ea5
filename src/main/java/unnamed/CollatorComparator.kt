package unnamed

import java.text.Collator
import java.util.Locale

/** The collator of [locale], comparing names as the locale sorts them (case and accents aside). */
class LocaleCollator(locale: Locale) {
    val collator: Collator = Collator.getInstance(locale).apply { strength = Collator.PRIMARY }
}

/** Orders entries by name with [collator]. */
class CollatorComparator(private val collator: LocaleCollator) : Comparator<GitHubRepo> {
    override fun compare(a: GitHubRepo, b: GitHubRepo): Int = collator.collator.compare(a.name, b.name)
}
