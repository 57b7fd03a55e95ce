/*
 * Spawns mobs naturally in the default world, which raises a CreatureSpawnEvent for the plugin,
 * then reads the resulting StandInEntity state to check what the plugin changed. That state covers
 * equipment, settings, effects and health. Hits, kills and targets go through StandInEntity calls,
 * and the test checks what follows. After the first start the plugin's world gate is open, and
 * only theGateKeepsMobsAsTheyWere closes it with commands.
 */
package me.Tellera.ImpossibleMobs;

import static org.bukkit.enchantments.Enchantment.*;
import static org.bukkit.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.StandInEntity;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class MobsTest extends PluginTest {
	/**
	 * Builds the four expected names from the metal, boots first as getArmorContents lists them,
	 * so IRON gives IRON_BOOTS up to IRON_HELMET. Every piece must also carry Protection 4.
	 */
	static void assertArmour(StandInEntity mob, String metal) {
		List<Material> types = Arrays.stream(mob.equipment.getArmorContents()).map(ItemStack::getType).toList();
		assertEquals(List.of(Material.valueOf(metal + "_BOOTS"), Material.valueOf(metal + "_LEGGINGS"),
				Material.valueOf(metal + "_CHESTPLATE"), Material.valueOf(metal + "_HELMET")), types);
		for(ItemStack piece : mob.equipment.getArmorContents())
			assertEquals(4, piece.getItemMeta().getEnchantLevel(PROTECTION_ENVIRONMENTAL));
	}

	static int level(StandInEntity mob, Enchantment enchantment) {
		return mob.equipment.getItemInMainHand().getItemMeta().getEnchantLevel(enchantment);
	}

	@Test
	void armedMobsSpawnInEnchantedGear() {
		// Sharpness 10 and Fire Aspect 5 exceed the enum's getMaxLevel of 5 and 2, so the gear
		// must be enchanted past the usual limit; the skeletons' Power 20 and Punch 50 do the
		// same.
		for(EntityType type : List.of(ZOMBIE, HUSK, ZOMBIE_VILLAGER)) {
			StandInEntity zombie = state(spawn(type, 0));
			assertArmour(zombie, "NETHERITE");
			assertEquals(Material.NETHERITE_SWORD, zombie.equipment.getItemInMainHand().getType());
			assertEquals(10, level(zombie, DAMAGE_ALL));
			assertEquals(5, level(zombie, FIRE_ASPECT));
		}
		for(EntityType type : List.of(SKELETON, STRAY)) {
			StandInEntity skeleton = state(spawn(type, 0));
			assertArmour(skeleton, "IRON");
			assertEquals(20, level(skeleton, ARROW_DAMAGE));
			assertEquals(50, level(skeleton, ARROW_KNOCKBACK));
		}
		StandInEntity drowned = state(spawn(DROWNED, 0));
		assertArmour(drowned, "DIAMOND");
		assertEquals(5, level(drowned, IMPALING));
		StandInEntity vindicator = state(spawn(VINDICATOR, 0));
		assertEquals(Material.NETHERITE_AXE, vindicator.equipment.getItemInMainHand().getType());
		assertEquals(20, level(vindicator, DAMAGE_ALL));
	}

	@Test
	void mobsSpawnStronger() {
		StandInEntity creeper = state(spawn(CREEPER, 0));
		// List.of compares boxed values, so the settings must hold an Integer radius, a Boolean
		// and an Integer fuse, not longs.
		assertEquals(List.of(20, true, 1), List.of(creeper.settings.get("explosionRadius"), creeper.settings.get("powered"), creeper.settings.get("maxFuseTicks")));
		StandInEntity phantom = state(spawn(PHANTOM, 0));
		assertEquals(10, phantom.settings.get("size"));
		assertEquals(50, phantom.health);
		for(EntityType type : List.of(WITHER_SKELETON, ZOGLIN, RAVAGER, VINDICATOR))
			assertEquals(5, state(spawn(type, 0)).effects.get(PotionEffectType.SPEED).getAmplifier());
		assertEquals(100, state(spawn(EVOKER, 0)).maxHealth);
		StandInEntity dragon = state(spawn(ENDER_DRAGON, 0));
		assertEquals(List.of(600.0, 600.0), List.of(dragon.maxHealth, dragon.health));
		spawn(VEX, 0);
		// The count includes the vex spawned here, so 1 to 11 allows 0 to 10 extras at random. The
		// upper bound also requires the extras not to bring more of their own.
		assertTrue(count(VEX) >= 1 && count(VEX) <= 11, "a vex brings 0 to 10 more");
	}

	@Test
	void aSpiderBecomesAFastCaveSpider() {
		Entity spider = spawn(SPIDER, 0);
		assertTrue(spider.isDead());
		assertEquals(List.of(CAVE_SPIDER), world.getEntities().stream().map(Entity::getType).toList());
		StandInEntity caveSpider = state(world.getEntities().get(0));
		assertEquals(5, caveSpider.effects.get(PotionEffectType.SPEED).getAmplifier());
		assertEquals(40, caveSpider.health);
	}

	@Test
	void silverfishBringMoreOnlyWhenNotBroughtThemselves() {
		spawn(SILVERFISH, 0);
		// 12 means 11 joined the natural one, and the silverfish-block spawn then raises the total
		// by exactly 3. These exact counts require the silverfish the plugin adds to bring none.
		assertEquals(12, count(SILVERFISH));
		spawn(world, SILVERFISH, 0, SpawnReason.SILVERFISH_BLOCK);
		assertEquals(15, count(SILVERFISH));
		for(Entity silverfish : world.getEntities())
			assertEquals(100, state(silverfish).health);
	}

	@Test
	void theGateKeepsMobsAsTheyWere() {
		// The zombie stays unequipped, with a null main hand, when the plugin is off, when it is
		// limited to an empty world list, and when it spawns outside the listed world.
		command("impossiblemobs disable");
		assertNull(state(spawn(ZOMBIE, 0)).equipment.getItemInMainHand());
		command("impossiblemobs enable");
		command("impossiblemobs limitworlds true");
		assertNull(state(spawn(ZOMBIE, 0)).equipment.getItemInMainHand());
		command("impossiblemobs enableworld world");
		assertEquals(Material.NETHERITE_SWORD, state(spawn(ZOMBIE, 0)).equipment.getItemInMainHand().getType());
		Entity nether = spawn(server.getWorld("world_nether"), ZOMBIE, 0, SpawnReason.NATURAL);
		assertNull(state(nether).equipment.getItemInMainHand());
	}

	@Test
	void hitsOnPlayersAreWorse() {
		StandInEntity player = state(spawn(PLAYER, 0));
		player.hitBy(spawn(CAVE_SPIDER, 0), 1);
		// List.copyOf(keySet) compares order too, so the effects map must keep the order the
		// effects were given in.
		assertEquals(List.of(PotionEffectType.WITHER, PotionEffectType.SLOW, PotionEffectType.BLINDNESS, PotionEffectType.WEAKNESS,
				PotionEffectType.CONFUSION), List.copyOf(player.effects.keySet()));
		player.hitBy(spawn(WITHER_SKELETON, 0), 1);
		assertEquals(4, player.effects.get(PotionEffectType.WITHER).getAmplifier());
		for(EntityType flinger : List.of(PHANTOM, ZOGLIN, RAVAGER)) {
			// Health and vertical speed are reset for each flinger so each is judged alone: 2
			// damage doubled to 4 takes 20 to 16.
			player.health = 20;
			player.velocity.setY(0);
			player.hitBy(spawn(flinger, 0), 2);
			assertEquals(16, player.health, flinger + " doubles the damage");
			assertTrue(player.velocity.getY() >= 3, flinger + " flings the player");
		}
		player.hitBy(spawn(GUARDIAN, 0), 0.1);
		// After the loop the player has 16, so a 0.1 guardian hit must take 10; the delta only
		// absorbs floating-point error.
		assertEquals(6, player.health, 1e-9);
		StandInEntity zombie = state(spawn(ZOMBIE, 0));
		zombie.hitBy(spawn(ELDER_GUARDIAN, 0), 3);
		assertEquals(17, zombie.health);
	}

	@Test
	void slimesSplitOnlyWhenKilledByAHit() {
		StandInEntity slime = state(spawn(SLIME, 0));
		slime.hitBy(spawn(ZOMBIE, 0), 20);
		// One slime remains after the 20-damage hit. Killing it with kill(), which deals no hit,
		// must leave none, so no split happens without a blow.
		assertEquals(1, count(SLIME));
		state(all(SLIME).get(0)).kill();
		assertEquals(0, count(SLIME));
	}

	@Test
	void aDeadZombifiedPiglinLeavesTheTriggeredList() {
		Entity piglin = spawn(ZOMBIFIED_PIGLIN, 0);
		state(piglin).target(spawn(PLAYER, 3));
		// The test reads the plugin's field directly, so the field must stay reachable from this
		// package and hold UUIDs as strings.
		assertTrue(plugin.triggeredZombiePiglins.contains(piglin.getUniqueId().toString()));
		state(piglin).kill();
		assertFalse(plugin.triggeredZombiePiglins.contains(piglin.getUniqueId().toString()));
	}

	@Test
	void ghastFireballsAreFasterAndStronger() {
		StandInEntity ghastBall = state(((LivingEntity) spawn(GHAST, 0)).launchProjectile(Fireball.class));
		assertEquals(10, ghastBall.velocity.length(), 1e-9);
		assertEquals(10f, ghastBall.settings.get("yield"));
		StandInEntity blazeBall = state(((LivingEntity) spawn(BLAZE, 0)).launchProjectile(Fireball.class));
		// The blaze's fireball keeps launchProjectile's own speed of 1 and has no yield, so only
		// fireballs launched by a ghast are changed.
		assertEquals(1, blazeBall.velocity.length(), 1e-9);
		assertNull(blazeBall.settings.get("yield"));
	}
}
