// Stand-in for the Bukkit 1.8.8 server, not Minecraft: loads plugins/ and lets console lines act as players.
// One object is the server, plug-in manager, scheduler and main scoreboard.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, BukkitScheduler, ScoreboardManager, Scoreboard {

    private final File folder;
    private final Map<String, CraftPlayer> players = new ConcurrentHashMap<>();
    /**
     * Every name that joined this server; a name seen before makes hasPlayedBefore true, where
     * Bukkit reads saved player data.
     */
    private final Set<String> joined = new HashSet<>();
    private final Map<String, PluginCommand> commands = new ConcurrentHashMap<>();
    private final Map<Method, Listener> handlers = new ConcurrentHashMap<>();
    private final Map<String, CraftTeam> teams = new ConcurrentHashMap<>();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public CraftServer(final File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    public static void main(final String[] args) throws IOException {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        final CraftServer server = new CraftServer(new File("."));
        final File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (final File jar : jars == null ? new File[0] : jars) {
            server.loadPlugin(jar);
        }
        final BufferedReader input = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = input.readLine()) != null && !line.trim().equals("stop")) {
            try {
                if (!line.trim().isEmpty()) server.console(line.trim());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }

    /** Reads a plug-in jar or class folder's plugin.yml, creates its main class and calls onEnable. */
    public void loadPlugin(final File file) throws IOException {
        final URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
        final Map<?, ?> description;
        try (InputStream input = loader.findResource("plugin.yml").openStream()) {
            description = (Map<?, ?>) new Yaml().load(input);
        }
        for (final Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            this.commands.put(command.toString(), new PluginCommand());
        }
        final String name = description.get("name").toString();
        try {
            final JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).newInstance();
            plugin.init(this, name, new File(this.folder, "plugins/" + name));
            plugin.onEnable();
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    /**
     * @param line join, quit, hit, shoot, mob, list, or a command typed by a player or the console
     */
    public void console(final String line) {
        final String[] words = line.split(" +");
        if (line.startsWith("/")) dispatchCommand(System.out::println, line.substring(1));
        else if (words[0].equals("join")) join(words[1]);
        else if (words[0].equals("quit")) this.players.remove(words[1]);
        else if (words[0].equals("hit")) damage(player(words[1]), player(words[2]));
        else if (words[0].equals("shoot")) damage(arrow(player(words[1])), player(words[2]));
        else if (words[0].equals("mob")) damage(UUID::randomUUID, player(words[1]));
        else if (words[0].equals("list")) this.players.keySet().forEach(name -> System.out.println(nameTag(name)));
        else dispatchCommand(player(words[0]), line.substring(line.indexOf('/') + 1));
    }

    private static Projectile arrow(final Player shooter) {
        return new Projectile() {
            @Override
            public UUID getUniqueId() {
                return UUID.randomUUID();
            }

            @Override
            public ProjectileSource getShooter() {
                return shooter;
            }
        };
    }

    public CraftPlayer join(final String name) {
        final CraftPlayer player = new CraftPlayer(name, !this.joined.add(name));
        this.players.put(name, player);
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /**
     * @return true when the damage went through, false when it was cancelled
     */
    public boolean damage(final Entity damager, final Player victim) {
        final EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim);
        callEvent(event);
        System.out.println("damage to " + victim.getName() + (event.isCancelled() ? " cancelled" : " went through"));
        return !event.isCancelled();
    }

    /**
     * @return the name as others see it, between his team's prefix and suffix
     */
    public String nameTag(final String name) {
        for (final CraftTeam team : this.teams.values()) {
            if (team.entries.contains(name)) return team.prefix + name + team.suffix;
        }
        return name;
    }

    public boolean dispatchCommand(final CommandSender sender, final String commandLine) {
        final String[] words = commandLine.trim().split(" +");
        // An unknown command throws here, while Bukkit's dispatchCommand returns false.
        final PluginCommand command = this.commands.get(words[0].toLowerCase());
        if (command == null) throw new IllegalArgumentException("Unknown command " + words[0]);
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void callEvent(final Event event) {
        // Handlers run in map order without priorities, and one failing handler throws to the
        // caller and skips the rest, where Bukkit orders by priority and logs failures.
        this.handlers.forEach((method, listener) -> {
            if (!method.getParameterTypes()[0].isInstance(event)) return;
            try {
                method.invoke(listener, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not pass event to " + listener, e);
            }
        });
    }

    public void stop() {
        // Stops the timer thread only; no plug-in is disabled.
        this.scheduler.shutdownNow();
    }

    private CraftPlayer player(final String name) {
        final CraftPlayer player = this.players.get(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return this;
    }

    @Override
    public Player getPlayer(final UUID id) {
        return this.players.values().stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    @Override
    public PluginCommand getPluginCommand(final String name) {
        return this.commands.get(name);
    }

    @Override
    public void registerEvents(final Listener listener, final Plugin plugin) {
        for (final Method method : listener.getClass().getMethods()) {
            // Keyed by method, so a second listener of one class replaces the first.
            if (method.isAnnotationPresent(EventHandler.class)) this.handlers.put(method, listener);
        }
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(final Plugin plugin, final Runnable task, final long delay, final long period) {
        // Ticks become 50 ms on one thread; a throwing run is printed so the fixed-rate schedule
        // keeps going, and the returned task has an empty body.
        this.scheduler.scheduleAtFixedRate(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, delay * 50, period * 50, TimeUnit.MILLISECONDS);
        return new BukkitTask() { };
    }

    @Override
    public Scoreboard getMainScoreboard() {
        return this;
    }

    @Override
    public Team getTeam(final String teamName) {
        return this.teams.get(teamName);
    }

    @Override
    public Team registerNewTeam(final String name) {
        // An existing team of that name is replaced, where Bukkit rejects the name.
        final CraftTeam team = new CraftTeam();
        this.teams.put(name, team);
        return team;
    }

    private static final class CraftTeam implements Team {

        private final Set<String> entries = ConcurrentHashMap.newKeySet();
        private String prefix = "";
        private String suffix = "";

        @Override
        public void setPrefix(final String prefix) {
            this.prefix = prefix;
        }

        @Override
        public void setSuffix(final String suffix) {
            this.suffix = suffix;
        }

        @Override
        public void addEntry(final String entry) {
            // A name may sit in several teams here, while Bukkit moves it out of its old team.
            this.entries.add(entry);
        }

        @Override
        public boolean removeEntry(final String entry) {
            return this.entries.remove(entry);
        }

    }

}
