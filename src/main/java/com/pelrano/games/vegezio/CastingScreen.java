/*
 * Shows a help panel over a full-screen background, and switches to the help screen once the panel
 * is no longer shown. reset() loads the objects atlas and reopens the panel. update() and
 * present() then work on the panel only while its helpPanelShown flag is set.
 */
package com.pelrano.games.vegezio;

import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.impl.GLScreen;

import javax.microedition.khronos.opengles.GL10;

public class CastingScreen extends GLScreen {
	VegezioGame glGame;
	
	Camera2D guiCam;
	SpriteBatcher batcher;
	HelpPanel helpPanel;
	
	public CastingScreen(VegezioGame glGame) {
		super(glGame);
		
		this.glGame = glGame;
        guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		batcher = VegezioGame.SPRITE_BATCHER;
		helpPanel = new HelpPanel(glGame);
	}

	@Override
	public CastingScreen reset() {
		Assets.loadObjectsAtlas(glGame);
		helpPanel.reset();
		return this;
	}
	
	@Override
	public void update(float deltaTime) {
		if (helpPanel.helpPanelShown) {
			helpPanel.update(deltaTime);
		} else {
			// When the panel is closed, the next screen is reset before it is set, so it starts
			// fresh.
			game.setScreen(VegezioGame.helpScreen.reset());
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        
        batcher.beginBatch(Assets.backgroundAtlas);
		// A 520 by 320 quad centred at 260, 160 covers the whole camera area.
		batcher.drawSprite(260, 160, 520, 320  , Assets.background);
		batcher.endBatch();

		if (helpPanel.helpPanelShown) {
			helpPanel.present(deltaTime);
		}
		
		gl.glDisable(GL10.GL_BLEND);	
	}

	@Override
	public void pause() {
		// The atlas is released on pause, and resume() does not reload it; it is loaded again in
		// reset() or in resumeAfterSplash().
		Assets.disposeObjectsAtlas();
	}

	@Override
	public void resume() {	
	}

	@Override
	public void dispose() {
		Assets.disposeObjectsAtlas();
	}

	@Override
	public void resumeAfterSplash() {
		Assets.playMusic(Assets.menuBackgroundMusic);
		Assets.loadObjectsAtlas(glGame);		
	}
}
