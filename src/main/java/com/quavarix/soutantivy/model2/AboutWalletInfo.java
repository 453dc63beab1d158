/*
 * Holds one question and its answer as two mutable strings, filled either by the two-argument
 * constructor or by the empty constructor followed by the setters.
 */
package com.quavarix.soutantivy.model2;

public class AboutWalletInfo {
    private String Question;
    private String Answer;

    public AboutWalletInfo() {}

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String mQuestion) {
        this.Question = mQuestion;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String mAnswer) {
        this.Answer = mAnswer;
    }

    @Override
    public String toString() {
        // Neither field is checked, so a field that was never set prints as null here.
        return "AboutWalletInfo [Question=" + Question + ", Answer="
                + Answer + "]";
    }

    public AboutWalletInfo(String mQuestion, String mAnswer) {
        this.Question = mQuestion;
        this.Answer = mAnswer;
    }

}
