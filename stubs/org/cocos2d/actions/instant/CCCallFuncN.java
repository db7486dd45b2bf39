// Stand-in for the engine's CCCallFuncN, written from the game's calls: calls target.selector(node) once.
package org.cocos2d.actions.instant;

import java.lang.reflect.Method;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCCallFuncN extends CCIntervalAction {
	private Object callTarget;
	private String selector;

	protected CCCallFuncN(Object callTarget, String selector) {
		super(0);
		this.callTarget = callTarget;
		this.selector = selector;
	}

	public static CCCallFuncN action(Object target, String selector) {
		return new CCCallFuncN(target, selector);
	}

	@Override
	public void update(float t) {
		perform(callTarget, selector, target);
	}

	/** Calls the target's public method of that name taking the sender; a failure is printed. */
	public static void perform(Object target, String selector, Object sender) {
		try {
			for (Method m : target.getClass().getMethods())
				if (m.getName().equals(selector) && m.getParameterTypes().length == 1
						&& m.getParameterTypes()[0].isInstance(sender)) {
					m.invoke(target, sender);
					return;
				}
			throw new NoSuchMethodException(target.getClass().getName() + "." + selector);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
