// Stand-in for the game's CreateWorldScreen.
package net.minecraft.client.gui.screens.worldselection;

import java.io.IOException;
import java.util.Optional;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.tabs.GridLayoutTab;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.storage.LevelStorageSource;

public class CreateWorldScreen extends Screen {
    private final Screen lastScreen;
    private final LevelStorageSource levelSource;
    private final String worldName;

    public CreateWorldScreen(Screen lastScreen, LevelStorageSource levelSource, String worldName) {
        super(Component.translatable("selectWorld.create"));
        this.lastScreen = lastScreen;
        this.levelSource = levelSource;
        this.worldName = worldName;
    }

    protected void init() {
        new MoreTab().visitChildren(this::addRenderableWidget);
        addRenderableWidget(Button.builder(Component.translatable("selectWorld.create"), button -> onCreate()).build());
        addRenderableWidget(Button.builder(CommonComponents.GUI_CANCEL, button -> onClose()).build());
    }

    public void onClose() { minecraft.setScreen(lastScreen); }

    private void onCreate() {
        createNewWorldDirectory().ifPresent(access -> {
            minecraft.setScreen(null);
            minecraft.doWorldLoad(access);
        });
    }

    private Optional<LevelStorageSource.LevelStorageAccess> createNewWorldDirectory() {
        try {
            return Optional.of(levelSource.createAccess(worldName));
        } catch (IOException e) {
            return Optional.empty();
        }
    }

    class MoreTab extends GridLayoutTab {
        MoreTab() {
            super(Component.translatable("createWorld.tab.more.title"));
            layout.addChild(Button.builder(Component.translatable("selectWorld.gameRules"), button -> {}).width(210).build(), 0, 0);
            layout.addChild(Button.builder(Component.translatable("selectWorld.experiments"), button -> {}).width(210).build(), 1, 0);
            layout.addChild(Button.builder(Component.translatable("selectWorld.dataPacks"), button -> {}).width(210).build(), 2, 0);
        }
    }
}
