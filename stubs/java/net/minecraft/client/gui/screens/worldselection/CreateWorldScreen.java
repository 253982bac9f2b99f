// Stand-in for the game's CreateWorldScreen.
package net.minecraft.client.gui.screens.worldselection;

import java.io.*;
import java.util.*;

import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.tabs.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.storage.*;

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
            // The folder is named exactly as given; the game first picks a free folder name based
            // on the world name.
            return Optional.of(levelSource.createAccess(worldName));
        } catch (IOException e) {
            // Here a failure only yields empty; the game also logs a warning and shows a toast.
            return Optional.empty();
        }
    }

    class MoreTab extends GridLayoutTab {
        MoreTab() {
            super(Component.translatable("createWorld.tab.more.title"));
            String[] buttons = {"selectWorld.gameRules", "selectWorld.experiments", "selectWorld.dataPacks"};
            for (int row = 0; row < buttons.length; row++) layout.addChild(Button.builder(Component.translatable(buttons[row]), button -> {}).width(210).build(), row, 0);
        }
    }
}
