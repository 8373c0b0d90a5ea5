/*
 * Turns an update entry into a click: when invoked, it builds a GitHubRepo from the update's
 * package and app name, with every other field empty or zero, and hands it to onAppClick.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppClickAction implements Function0 {
	final Function1<GitHubRepo, Unit> onAppClick;
	final UpdateInfo update;

	public AppClickAction(Function1<? super GitHubRepo, Unit> function1, UpdateInfo update) {
		this.onAppClick = (Function1<GitHubRepo, Unit>) function1;
		this.update = update;
	}

	@Override
	public final Object invoke() {
		onAppClick.invoke(new GitHubRepo(update.getPackageName(), update.getAppName(), update.getAppName(), null, 0, 0, null, new Publisher("", null, null), null, null, null, null, null, null, null, 0L, null, 0.0F, 0L, null, 0, null, null, null, null, null, 0L, null, null, null));
		return Unit.INSTANCE;
	}

}
