/*
 * Plain holder for one problem entry: four String fields and an int orderline, each with a getter
 * and setter. It extends nothing beyond Object and overrides no toString, so printing it shows
 * only the class name and hash code.
 */
package com.jalvirex.investdtzq.beans;

public class CommonMatterBean {
    private String problem_id;
    /**
     * Primitive int, so an unset orderline reads 0 rather than null, and that cannot be told apart
     * from an explicit 0.
     */
    private int orderline;
    private String problem_name;
    private String problem_column_id;
    private String problem_answer;

    public String getProblem_id() {
        return problem_id;
    }

    public void setProblem_id(String problem_id) {
        this.problem_id = problem_id;
    }

    public int getOrderline() {
        return orderline;
    }

    public void setOrderline(int orderline) {
        this.orderline = orderline;
    }

    public String getProblem_name() {
        return problem_name;
    }

    public void setProblem_name(String problem_name) {
        this.problem_name = problem_name;
    }

    public String getProblem_column_id() {
        return problem_column_id;
    }

    public void setProblem_column_id(String problem_column_id) {
        this.problem_column_id = problem_column_id;
    }

    public String getProblem_answer() {
        return problem_answer;
    }

    public void setProblem_answer(String problem_answer) {
        this.problem_answer = problem_answer;
    }
}
