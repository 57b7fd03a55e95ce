// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.entity;

public enum EntityType {
	PLAYER(Player.class), ZOMBIE(Zombie.class), ZOMBIE_VILLAGER(Zombie.class), HUSK(Zombie.class),
	SKELETON(Skeleton.class), STRAY(Skeleton.class), CREEPER(Creeper.class), SILVERFISH(Silverfish.class),
	SPIDER(Spider.class), CAVE_SPIDER(CaveSpider.class), PHANTOM(Phantom.class), DROWNED(Drowned.class),
	WITHER_SKELETON(WitherSkeleton.class), ZOGLIN(Zoglin.class), RAVAGER(Ravager.class), VEX(Vex.class),
	EVOKER(Evoker.class), VINDICATOR(Vindicator.class), ENDER_DRAGON(EnderDragon.class),
	/**
	 * Bukkit maps slimes, magma cubes, guardians and elder guardians to their own interfaces; this
	 * stub uses plain LivingEntity.
	 */
	SLIME(LivingEntity.class), MAGMA_CUBE(LivingEntity.class), ENDERMAN(Enderman.class), BLAZE(Blaze.class),
	PIGLIN(Piglin.class), ZOMBIFIED_PIGLIN(PigZombie.class), PIGLIN_BRUTE(PiglinBrute.class),
	PILLAGER(Pillager.class), WITCH(Witch.class), GHAST(Ghast.class), GUARDIAN(LivingEntity.class),
	ELDER_GUARDIAN(LivingEntity.class), FIREBALL(Fireball.class), SMALL_FIREBALL(SmallFireball.class),
	ARROW(Arrow.class), SPLASH_POTION(ThrownPotion.class);

	private final Class<? extends Entity> entityClass;

	EntityType(Class<? extends Entity> entityClass) {
		this.entityClass = entityClass;
	}

	public Class<? extends Entity> getEntityClass() {
		return entityClass;
	}
}
