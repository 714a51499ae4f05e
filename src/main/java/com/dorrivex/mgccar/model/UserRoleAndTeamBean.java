/*
 * Option lists for selection screens: departments, roles, buy times, occupations, origins and
 * intention levels. Every option type implements ISelectTitle by returning its name, so one picker
 * can show any of them. Each list starts as an empty ArrayList, so a fresh instance gives empty
 * lists rather than null. Teams are not a top-level list; they are reached only through each
 * Department's team list.
 */
package com.dorrivex.mgccar.model;

import com.dorrivex.mgccar.personal.interfaces.ISelectTitle;
import com.qmaiche.networklib.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class UserRoleAndTeamBean extends BaseResponse {


    /**
     * Starts empty rather than null, so iterating a fresh instance is fine.
     */
    public List<Department> department = new ArrayList<>();

    public List<Role> role = new ArrayList<>();
    public List<BuyTime> buy_time = new ArrayList<>();
    public List<Occupation> occupation = new ArrayList<>();
    public List<Origin> origin = new ArrayList<>();
    public List<Intention_level> intention_level = new ArrayList<>();

    /**
     * Team option; it appears only inside Department.team.
     */
    public static class Team implements ISelectTitle {

        public int id;
        public String name;

        @Override
        public String getTitle() {
            return name;
        }
    }


    public static class Role implements ISelectTitle {

        public int id;
        public String name;

        @Override
        public String getTitle() {
            return name;
        }
    }

    public static class BuyTime implements ISelectTitle{

        public int id;
        public String name;


        @Override
        public String getTitle() {
            return name;
        }
    }

    public static class Occupation implements ISelectTitle {

        public int id;
        public String name;

        @Override
        public String getTitle() {
            return name;
        }
    }

    public static class Origin implements ISelectTitle {

        public int id;
        public String name;

        @Override
        public String getTitle() {
            return name;
        }
    }

    public static class Intention_level implements ISelectTitle {

        public int id;
        public String name;

        @Override
        public String getTitle() {
            return name;
        }
    }


    /**
     * Department option with a parent id, an int team marker and its nested teams.
     */
    public static class Department implements ISelectTitle {

        public int id;
        public int parent_id;
        public String name;
        public int is_team;


        @Override
        public String getTitle() {
            return name;
        }

        /**
         * open and isParent default to false on each new instance.
         */
        public boolean open;
        public boolean isParent;
        public List<Team> team = new ArrayList<>();

    }
}
