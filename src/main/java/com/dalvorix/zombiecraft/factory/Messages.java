/*
 * Holds the message texts for players and commands, one String field per message, each returned by
 * a plain getter. The class has no setters, and no constructor assigns the fields, so each field
 * stays null until something outside this class writes it. The field names group the texts by
 * feature: lookup and permission errors, thirst, infection, bandage, leg, morphine, points, number
 * checks and the give commands.
 */
package com.dalvorix.zombiecraft.factory;

import com.dalvorix.zombiecraft.configuration.annotation.Path;

/**
 * The Path annotation names messages.yml as the local source of these values; the class itself
 * does no reading.
 */
@Path(local = "messages.yml")
public class Messages {

    /**
     * Every field is a plain String with no default, so a message missing from the source stays
     * null rather than empty.
     */
    private String playerNotFound;
    private String noPermission;
    private String isYou;
    private String reloaded;
    private String thirstInfo;
    private String thirstIsFull;
    private String infected;
    private String youAreHealthy;
    private String bandageUseSuccess;
    private String bandageUseFail;
    private String legIsWork;
    private String legBreak;
    private String morphineUseSuccess;
    private String morphineUseFail;
    private String pointsInfo;
    private String pointsTargetInfo;
    private String pointsAdded;
    private String pointsRemoved;
    private String pointsSet;
    /**
     * The three Argument texts and the two GiveArgument texts are separate fields, so each
     * command's argument error is set on its own.
     */
    private String pointsAddArgument;
    private String pointsRemoveArgument;
    private String pointsSetArgument;
    private String invalidNumber;
    private String aboveZero;
    private String aboveNegative;
    private String giveBandageArgument;
    private String giveBandageSuccess;
    private String giveMorphineArgument;
    private String giveMorphineSuccess;

    /**
     * Each getter returns the stored reference as is, so callers get null for any message that was
     * never filled in.
     */
    public String getPlayerNotFound() {
        return playerNotFound;
    }

    public String getNoPermission() {
        return noPermission;
    }

    public String getIsYou() {
        return isYou;
    }

    public String getReloaded() {
        return reloaded;
    }

    public String getThirstInfo() {
        return thirstInfo;
    }

    public String getThirstIsFull() {
        return thirstIsFull;
    }

    public String getInfected() {
        return infected;
    }

    public String getYouAreHealthy() {
        return youAreHealthy;
    }

    public String getBandageUseSuccess() {
        return bandageUseSuccess;
    }

    public String getBandageUseFail() {
        return bandageUseFail;
    }

    public String getLegIsWork() {
        return legIsWork;
    }

    public String getLegBreak() {
        return legBreak;
    }

    public String getMorphineUseSuccess() {
        return morphineUseSuccess;
    }

    public String getMorphineUseFail() {
        return morphineUseFail;
    }

    public String getPointsInfo() {
        return pointsInfo;
    }

    public String getPointsTargetInfo() {
        return pointsTargetInfo;
    }

    public String getPointsAdded() {
        return pointsAdded;
    }

    public String getPointsRemoved() {
        return pointsRemoved;
    }

    public String getPointsSet() {
        return pointsSet;
    }

    public String getPointsAddArgument() {
        return pointsAddArgument;
    }

    public String getPointsRemoveArgument() {
        return pointsRemoveArgument;
    }

    public String getPointsSetArgument() {
        return pointsSetArgument;
    }

    public String getInvalidNumber() {
        return invalidNumber;
    }

    public String getAboveZero() {
        return aboveZero;
    }

    public String getAboveNegative() {
        return aboveNegative;
    }

    public String getGiveBandageArgument() {
        return giveBandageArgument;
    }

    public String getGiveBandageSuccess() {
        return giveBandageSuccess;
    }

    public String getGiveMorphineArgument() {
        return giveMorphineArgument;
    }

    public String getGiveMorphineSuccess() {
        return giveMorphineSuccess;
    }
}
