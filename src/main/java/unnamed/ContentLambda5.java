/*
 * Draws one line of text about a GitHubRepo, with the line chosen by kind. Kind 0 shows the mapped
 * title in bold with the theme's body style, and every other kind shows the combination of "@" and
 * the owner login in the label style and primary colour. Each branch first asks the composer
 * whether to run. If the answer is no, it skips to the end of the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda5 implements Function2 {
    /**
     * Only 0 is treated specially; any other value, negative ones included, takes the default
     * branch.
     */
    public final int kind;
    public final GitHubRepo model;

    public ContentLambda5(GitHubRepo gitHubRepo, int kind) {
        this.kind = kind;
        this.model = gitHubRepo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        int kind = this.kind;
        GitHubRepo repo = this.model;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                changed = ((Integer) changedArg).intValue();
                // The second argument is false only when the low two bits of changed equal 2; for
                // example, changed 6 (binary 110) gives false and changed 3 gives true.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String title = Mapper.title(repo);
                    TextStyle textStyle = ((MaterialThemeValues) composer.consume(AppColors.themeKey)).typography.bodyStyle;
                    TextContent.show(title, null, 0L, 0L, FontWeight.BOLD, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 1572864, 24960, 110526);
                } else {
                    // Taken when shouldExecute returns false, so nothing is drawn on this pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // getOwner() is dereferenced without a null check, so the repo must have an
                    // owner when this branch runs.
                    String ownerLabel = HashCombiner.combine("@", repo.getOwner().getLogin());
                    // The key is read once and consumed twice: once for the typography and once
                    // for the primary colour.
                    ConstantTag themeKey = AppColors.themeKey;
                    TextStyle textStyle = ((MaterialThemeValues) composer.consume(themeKey)).typography.labelStyle;
                    TextContent.show(ownerLabel, null, ((MaterialThemeValues) composer.consume(themeKey)).colorScheme.primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
