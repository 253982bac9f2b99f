// Stand-in for the game's client Main.
package net.minecraft.client.main;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import com.mojang.authlib.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.worldselection.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.fml.*;

/**
 * The game's Main parses launch options and opens the game window; this one loads the mods and,
 * once built, has already joined the given world folder on an integrated server or, if asked, a
 * dedicated one.
 */
public class Main {
    public final Minecraft minecraft = new Minecraft(new GameProfile(new UUID(0, 1), "Player"));
    private final LevelStorageSource saves;
    private MinecraftServer dedicated;
    private int permissionLevel;
    private boolean creative;

    public Main(Path worldFolder, boolean dedicatedServer) throws Exception {
        ModLoader.load();
        saves = new LevelStorageSource(worldFolder.toAbsolutePath().getParent());
        join(saves.createAccess(worldFolder.getFileName().toString()), dedicatedServer);
    }

    /**
     * Unlike the game's main, it takes only a world folder and an optional --server flag, lists
     * the Tools and Utilities items, then plays each line from standard input until input ends,
     * printing failures instead of stopping.
     */
    public static void main(String[] args) throws Exception {
        Main main = new Main(Path.of(args[0]), args.length > 1 && args[1].equals("--server"));
        BuiltInRegistries.ITEM.forEach((id, item) -> {
            if (ModLoader.TABS.get(CreativeModeTabs.TOOLS_AND_UTILITIES).contains(item)) {
                System.out.println("Tools & Utilities: " + id + ", stacks to " + item.getMaxStackSize());
            }
        });
        System.out.println("Joined " + args[0] + (main.dedicated != null ? " on a dedicated server" : " on an integrated server"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            try {
                System.out.print(main.run(line.trim()));
            } catch (RuntimeException e) {
                System.out.println("Can't do that: " + e);
            }
        }
        if (main.minecraft.connection != null) main.leave();
    }

    public MinecraftServer server() { return dedicated != null ? dedicated : minecraft.getSingleplayerServer(); }

    /**
     * run has no counterpart in the game: it plays one script line, such as op, tick 20 or click
     * Done, sends a line starting with a slash to the server's commands as the player, and ends
     * its answer with any chat received, which it then clears.
     */
    public String run(String line) {
        String[] words = (line + " ").split(" ", 3);
        String out = switch (words[0]) {
            case "" -> "";
            case "op", "deop" -> {
                permissionLevel = words[0].equals("op") ? 2 : 0;
                yield syncPlayer() + "operator level " + permissionLevel + "\n";
            }
            case "creative", "survival" -> {
                creative = words[0].equals("creative");
                yield syncPlayer() + words[0] + " mode\n";
            }
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    server().tickServer();
                    minecraft.tick();
                }
                String levels = "";
                for (ServerLevel level : server().getAllLevels()) levels += clock(level);
                yield levels;
            }
            case "sleep" -> {
                minecraft.connection.serverLevel().finishSleep();
                yield "Woke up in " + clock(minecraft.connection.serverLevel());
            }
            case "dimension" -> {
                minecraft.connection.changeDimension(Objects.requireNonNull(server().getLevel(words[1].trim())));
                yield "Player is in " + minecraft.level.name() + "\n";
            }
            case "client" -> "client " + clock(minecraft.level);
            case "sky" -> "client " + clock(minecraft.level) + "time of day at partial tick 0: " + minecraft.level.getTimeOfDay(0.0F) + ", at 0.5: " + minecraft.level.getTimeOfDay(0.5F) + "\n";
            case "restart" -> {
                LevelStorageSource.LevelStorageAccess world = server().storageSource;
                boolean dedicatedServer = dedicated != null;
                leave();
                join(world, dedicatedServer);
                yield "Restarted the server on " + world.getLevelId() + "\n";
            }
            case "use" -> {
                for (Player player : new Player[] {minecraft.player, minecraft.connection}) {
                    player.getItemInHand(InteractionHand.MAIN_HAND).getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
                }
                yield screen(false);
            }
            case "screen" -> screen(true);
            case "type" -> {
                EditBox field = (EditBox) widgets(EditBox.class).get(Integer.parseInt(words[1]) - 1);
                if (!field.isEditable()) yield "The field is read-only\n";
                field.setValue(words[2].trim());
                yield "Field " + words[1] + ": " + field.getValue() + "\n";
            }
            case "click" -> {
                Button button = (Button) widgets(Button.class).stream().filter(widget -> widget.getMessage().getString().equals(line.substring(6))).findFirst().orElseThrow();
                button.onPress();
                yield (button.active ? "" : "The button is inactive\n") + screen(false);
            }
            case "newworld" -> {
                leave();
                minecraft.setScreen(new CreateWorldScreen(null, saves, words[1]));
                yield screen(true);
            }
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown line");
                server().getCommands().performPrefixedCommand(minecraft.connection.createCommandSourceStack(), line);
                yield "";
            }
        };
        for (String message : minecraft.chat) out += "[chat] " + message + "\n";
        minecraft.chat.clear();
        return out;
    }

    private void join(LevelStorageSource.LevelStorageAccess world, boolean dedicatedServer) {
        if (dedicatedServer) {
            dedicated = new MinecraftServer(world, null);
            dedicated.start();
            minecraft.join(dedicated);
        } else {
            minecraft.doWorldLoad(world);
        }
        syncPlayer();
        Item timeController = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("customdaylength", "time_controller"));
        for (Player player : new Player[] {minecraft.connection, minecraft.player}) player.setMainHandItem(new ItemStack(timeController));
    }

    private void leave() {
        if (dedicated != null) dedicated.stop();
        dedicated = null;
        minecraft.disconnect();
    }

    // The server sends its player's operator level and game mode to the client, as the game does.
    private String syncPlayer() {
        for (Player player : new Player[] {minecraft.connection, minecraft.player}) {
            player.permissionLevel = permissionLevel;
            player.creative = creative;
        }
        return "Player: ";
    }

    private static String clock(Level level) {
        return level.name() + ": day time " + level.getDayTime() + ", fraction " + level.getDayTimeFraction() + ", speed " + level.getDayTimePerTick()
                + ", daylight " + level.getGameRules().getBoolean(GameRules.RULE_DAYLIGHT) + "\n";
    }

    private List<AbstractWidget> widgets(Class<?> type) {
        return minecraft.screen.children().stream().filter(type::isInstance).toList();
    }

    private String screen(boolean full) {
        if (minecraft.screen == null) return "No screen is open\n";
        String out = "Screen: " + minecraft.screen.getTitle() + "\n";
        GuiGraphics graphics = new GuiGraphics();
        minecraft.screen.render(graphics, 0, 0, 0.0F);
        for (String text : full ? graphics.drawn : List.<String>of()) out += "  text: " + text + "\n";
        for (AbstractWidget button : full ? widgets(Button.class) : List.<AbstractWidget>of()) out += "  button " + button.getMessage() + (button.active ? "\n" : " (inactive)\n");
        return out;
    }
}
