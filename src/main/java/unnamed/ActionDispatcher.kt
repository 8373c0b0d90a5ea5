/*
 * A function object whose behaviour is fixed by the integer kind. Its invoke casts the argument to
 * the type that kind expects, then either acts on it and returns Unit or returns a derived value.
 * The cases cover guarded FocusNode changes, pulling ids out of rows, an enter/exit transition
 * pair, text-processing activities, a rotation keyframe timeline, a top-clipped draw and a float
 * observer. Any unlisted kind falls to the last branch, which returns Recommender.recommend for a
 * GitHubRepo.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.renvilor.vyxelapps.RecommendationWorker

class ActionDispatcher(val kind: Int) : (Any?) -> Any? {
    /**
     * Building from an ActionSource selects kind 14, whose branch throws; the source is not
     * stored.
     */
    constructor(source: ActionSource) : this(14)

    /**
     * Kinds 0 to 6 change the FocusNode only while isActive() is true; an inactive node is left as
     * is, and Unit is returned either way.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> { arg as FocusNode; if (arg.isActive()) FocusNode.requestUpdate(arg, false, 7); Unit }
        1 -> { arg as FocusNode; if (arg.isActive()) FocusNode.requestRefresh(arg, false, 7); Unit }
        2 -> { arg as FocusNode; if (arg.isActive()) arg.reset(); Unit }
        3 -> { arg as FocusNode; if (arg.isActive()) arg.setVisible(false); Unit }
        4 -> { arg as FocusNode; if (arg.isActive()) arg.setVisible(false); Unit }
        5 -> { arg as FocusNode; if (arg.isActive()) arg.setEnabled(false); Unit }
        6 -> { arg as FocusNode; if (arg.isActive()) arg.setEnabled(false); Unit }
        // Returns true while the task is not done.
        7 -> { arg as PendingTask; !arg.isDone() }
        // Kinds 8 to 11 and 14 throw whatever ThrowHelper.unexpected builds from the argument.
        8 -> throw ThrowHelper.unexpected(arg)
        9 -> throw ThrowHelper.unexpected(arg)
        10 -> throw ThrowHelper.unexpected(arg)
        11 -> throw ThrowHelper.unexpected(arg)
        12 -> { val callback = arg as ContentCallback; Unit }
        13 -> { val layerState = arg as GraphicsLayerState; Unit }
        14 -> throw ThrowHelper.unexpected(arg)
        15 -> { val flags = arg as FlagSet; flags.flagB = true; flags.flagC = true; Unit }
        16 -> { val row = arg as DeviceAppRow; row.getPackageName() }
        17 -> { val update = arg as UpdateInfo; update.getRepoId() }
        18 -> { val repo = arg as GitHubRepo; repo.getId() }
        19 -> { val entry = arg as InstallHistoryEntry; entry.getRepoId() }
        20 -> {
            // The enter side joins a 160 ms enter transition with a 0.85 change about the default
            // origin over 200 ms. The exit side uses 120 ms and 1.1 over 160 ms.
            val enter = TransitionDefaults.enter(AnimationSpecs.timed(160, 0, null, 6), 2)
            val enterSpec = AnimationSpecs.timed(200, 0, null, 6)
            val enterOrigin = SizeUtils.defaultOrigin
            val enterNone = ContentSpec.none
            val enterChange = ChangeTransitions(0.85f, enterOrigin, enterSpec)
            val enterParams = FlowBuilderParams(null, null, null, enterChange, null, 119)
            val enterTransition = enter.plus(ContentSpec(enterParams))
            val exit = TransitionDefaults.exit(AnimationSpecs.timed(120, 0, null, 6), 2)
            val exitSpec = AnimationSpecs.timed(160, 0, null, 6)
            val exitOrigin = SizeUtils.defaultOrigin
            val exitNone = ContentBuilder.none
            val exitChange = ChangeTransitions(1.1f, exitOrigin, exitSpec)
            val exitParams = FlowBuilderParams(null, null, null, exitChange, null, 119)
            val exitTransition = exit.plus(ContentBuilder(exitParams))
            TwoFlowPair(enterTransition, exitTransition)
        }
        // True only for a positive second element: (repo, 3) gives true and (repo, 0) gives false,
        // and 0.7 truncates to 0, so it is false.
        21 -> { val pair = arg as Pair<*, *>; (pair.second as Number).toInt() > 0 }
        22 -> { val pair = arg as Pair<*, *>; pair.first as GitHubRepo }
        23 -> { val view = arg as AttachedView; if (view.isAttachedToWindow) view.update(); Unit }
        24 -> {
            val context = arg as Context
            val activities = context.packageManager.queryIntentActivities(Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0)
            val candidates = activities
            val result = ArrayList<ResolveInfo>(candidates.size)
            val iterator = candidates.iterator()
            while (iterator.hasNext()) {
                val info = iterator.next()
                // Activities of this app are kept outright. Others must be exported and must
                // either declare no permission or one this app holds; checkSelfPermission returns
                // 0 when granted.
                if (context.packageName.equals(info.activityInfo.packageName)) {
                    result.add(info)
                } else {
                    val activityInfo: ActivityInfo = info.activityInfo
                    if (activityInfo.exported) {
                        val permission = activityInfo.permission
                        if (permission != null) {
                            if (context.checkSelfPermission(permission) == 0) {
                                result.add(info)
                            }
                        } else {
                            result.add(info)
                        }
                    }
                }
            }
            result
        }
        25 -> {
            val keyframes = arg as KeyframeBuilder
            // Over 6000 ms the angle moves a quarter turn in 300 ms, then holds for 1200 ms: 90
            // from 300 to 1500, 180 from 1800 to 3000, and so on up to 360 at 6000.
            keyframes.duration = 6000
            val angle90 = 90.0f
            keyframes.at(angle90, 300).easing = ColorPalette.green
            keyframes.at(angle90, 1500)
            val angle180 = 180.0f
            keyframes.at(angle180, 1800)
            keyframes.at(angle180, 3000)
            val angle270 = 270.0f
            keyframes.at(angle270, 3300)
            keyframes.at(angle270, 4500)
            val angle360 = 360.0f
            keyframes.at(angle360, 4800)
            keyframes.at(angle360, 6000)
            Unit
        }
        26 -> { arg as SheetState; ScopeHelper.applyStyle(arg, SheetDefaults.standard); Unit }
        27 -> {
            val scope = arg as Disposable
            val drawContext = scope.owner.drawContext
            val savedSize = drawContext.getSize()
            val canvas = drawContext.getCanvas()
            // Saving first and restoring in finally undoes the clip and puts the saved size back,
            // even if draw throws.
            canvas.save()
            try {
                (drawContext.transform as ResumeAction).clip(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                scope.draw()
            } finally {
                canvas.restore()
                StringConcat.restoreSize(drawContext, savedSize)
            }
            Unit
        }
        28 -> {
            val value = arg as Float
            val companion = Float.Companion
            val converter = ConfigKeys.floatConverter
            // The float is wrapped, with ConfigKeys.floatConverter, into an InvalidationObserver
            // that is returned inside an ObserverHolder.
            val observer = InvalidationObserver(value, converter, null, 12)
            ObserverHolder(observer)
        }
        else -> {
            val repo = arg as GitHubRepo
            val companion = RecommendationWorker.Companion
            Recommender.recommend(repo)
        }
    }
}
