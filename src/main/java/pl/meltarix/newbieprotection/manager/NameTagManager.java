/*
 * Marks protected players by putting their names into one team on the server's main scoreboard,
 * and that team's prefix or suffix shows the configured tag. The constructor reuses or creates the
 * team and sets its decoration once, so a config change only takes effect when a new instance is
 * built. After that, addNameTag and removeNameTag only change team membership and switch the
 * player onto the main scoreboard so the tags are visible to them.
 */
package pl.meltarix.newbieprotection.manager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import pl.meltarix.newbieprotection.data.PluginConfiguration;
import pl.meltarix.newbieprotection.util.ChatUtil;

public class NameTagManager {

    private final Scoreboard scoreboard;
    private final Team team;

    public NameTagManager(final PluginConfiguration pluginConfiguration) {
        this.scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
        final String teamName = "NewbieProtection";
        Team team = scoreboard.getTeam(teamName);
        // Reuse the team if it already exists, because registering a name already present on the
        // scoreboard throws.
        if (team == null) {
            team = scoreboard.registerNewTeam(teamName);
        }
        this.team = team;

        // Clear both sides first so a reused team that was set up with the other style does not
        // keep its old decoration.
        this.team.setPrefix("");
        this.team.setSuffix("");

        switch (pluginConfiguration.getNameTagStyle()) {
            case PREFIX:
                this.team.setPrefix(ChatUtil.colour(pluginConfiguration.getNameTagView()));
                break;
            case SUFFIX:
                this.team.setSuffix(ChatUtil.colour(pluginConfiguration.getNameTagView()));
                break;
            default:
                this.team.setPrefix(ChatUtil.colour(pluginConfiguration.getNameTagView()));
                break;
        }
    }

    /**
     * add player to team and set player scoreboard to main scoreboard
     * @param player player
     */
    public void addNameTag(final Player player){
        // Team entries are keyed by player name, not UUID.
        this.team.addEntry(player.getName());
        player.setScoreboard(this.scoreboard);
    }

    /**
     * remove player from team and set player scoreboard to main scoreboard
     * @param player player
     */
    public void removeNameTag(final Player player){
        this.team.removeEntry(player.getName());
        player.setScoreboard(this.scoreboard);
    }

}
