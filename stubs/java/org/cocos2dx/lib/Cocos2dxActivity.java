// Stand-in for the Cocos2d-x engine's activity (an engine, not rebuilt here): it shows the view that
// onCreateView() makes, and nothing renders into it.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

	public abstract Cocos2dxGLSurfaceView onCreateView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Cocos2d-x activity instead puts this view inside a FrameLayout with its text-edit
		// field and gives it a renderer.
		setContentView(onCreateView());
	}
}
